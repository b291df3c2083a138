/*
 * Draws one settings-style row with an optional leading icon, a title, and a trailing text that
 * can carry an end icon. inflateViews must run before bind. It inflates the layout, using the
 * right-to-left variant when CommonUtils reports an RTL language. It also sets a 64 minimum height
 * and 20 horizontal padding, and finds the four child views that bind writes to. bind casts the
 * descriptor to IconTextRowItem and keeps it, and a tap reads the id and callback from that kept
 * descriptor.
 */
package app.ui.rows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonUtils;
import androidx.core.content.ContextCompat;
import rowbase.RowDescriptor;
import rowbase.RowView;
import dates.DateUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class GeneralRowView extends RowView implements View.OnClickListener {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView trailingText;

    public GeneralRowView(Context context) {
        super(context);
    }

    @Override
    public final void inflateViews() {
        Context ctx = this.context;
        boolean rtl = CommonUtils.isRtlLanguage(ctx);
        int layout = rtl ? R.layout.widget_general_row_rtl : R.layout.widget_general_row;
        LayoutInflater.from(ctx).inflate(layout, this);
        initBase();
        // These values are defaults; bind overrides them only when the item supplies positive
        // values.
        setMinimumHeight(DateUtils.toPixels(getContext(), 64));
        setPadding(DateUtils.toPixels(getContext(), 20), 0, DateUtils.toPixels(getContext(), 20), 0);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.sub_title);
        trailingText = findViewById(R.id.tv_right);
    }

    @Override
    public final void bind(RowDescriptor data) {
        // Any other descriptor type throws ClassCastException here.
        IconTextRowItem item = (IconTextRowItem) data;
        // onClick reads the id and action callback from this stored descriptor, so it must be set
        // before a tap.
        descriptor = item;
        // Zero or negative keeps whatever minimum height is already set, such as the 64 from
        // inflateViews.
        if (item.minHeight > 0) {
            setMinimumHeight(DateUtils.toPixels(getContext(), item.minHeight));
        }
        // Top and bottom padding are always set to 0. Only the left and right sides take the
        // item's value.
        if (item.horizontalPadding > 0) {
            int paddingPx = DateUtils.toPixels(getContext(), item.horizontalPadding);
            setPadding(paddingPx, 0, paddingPx, 0);
        }

        // An iconRes of 0 means no icon, and GONE removes its space from the row.
        if (item.iconRes > 0) {
            icon.setImageResource(item.iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        title.setText(item.title);
        if (item.titleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
        }
        // titleColor is a colour resource id resolved through getResources. A negative value skips
        // it and leaves the current colour.
        if (item.titleColor >= 0) {
            title.setTextColor(getResources().getColor(item.titleColor));
        }
        if (item.titleTypeface != null) {
            title.setTypeface(item.titleTypeface);
        }

        // The middle subtitle view is always hidden. The item's subtitle string goes into the
        // trailing text instead.
        subtitle.setVisibility(View.GONE);

        // The trailing view shows when there is text or an end icon. For example, an empty
        // subtitle with trailingIconRes set shows only the icon, and neither hides the view.
        if (!TextUtils.isEmpty(item.subtitle) || item.trailingIconRes > 0) {
            trailingText.setVisibility(View.VISIBLE);
            trailingText.setText(item.subtitle);
            if (item.trailingIconRes > 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), item.trailingIconRes);
                // The drawable goes in the end (right) slot and keeps its intrinsic size, with 4
                // padding between text and icon.
                trailingText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                trailingText.setCompoundDrawablePadding(DateUtils.toPixels(getContext(), 4));
            }
            if (item.trailingSize > 0) {
                trailingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.trailingSize);
            }
            if (item.trailingColor >= 0) {
                trailingText.setTextColor(getResources().getColor(item.trailingColor));
            }
            if (item.trailingTypeface != null) {
                trailingText.setTypeface(item.trailingTypeface);
            }
        } else {
            trailingText.setVisibility(View.GONE);
        }

        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.onRowClick(descriptor.id);
        }
        if (descriptor.actionCallback != null) {
            descriptor.actionCallback.onAction();
        }
    }
}
