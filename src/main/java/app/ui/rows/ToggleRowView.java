/*
 * Draws a row with a title and a SwitchCompat that shows ToggleRowItem.checked. inflateViews picks
 * the RTL or LTR layout, sets a 64 minimum height and 20 horizontal padding, and finds the
 * children. bind hides the icon and subtitle, sets the title and its overrides, and sets the
 * switch state. getContent reports that state as text. A tap calls the listener's argument-free
 * onToggle and then the descriptor's callback.
 */
package app.ui.rows;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util.CommonUtils;
import rowbase.RowDescriptor;
import rowbase.RowView;
import dates.DateUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ToggleRowView extends RowView implements View.OnClickListener {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public SwitchCompat toggle;

    public ToggleRowView(Context context) {
        super(context);
    }

    @Override
    public String getContent() {
        // This cast relies on bind having stored a ToggleRowItem.
        ToggleRowItem desc = (ToggleRowItem) descriptor;
        // The result is "true" or "false"; for example, checked = true gives "true".
        return String.valueOf(desc.checked);
    }

    @Override
    public final void inflateViews() {
        Context ctx = this.context;
        boolean rtl = CommonUtils.isRtlLanguage(ctx);

        int layout = rtl ? R.layout.widget_toggle_row_rtl : R.layout.widget_toggle_row;

        LayoutInflater.from(ctx).inflate(layout, this);
        initBase();
        setMinimumHeight(DateUtils.toPixels(getContext(), 64));
        setPadding(DateUtils.toPixels(getContext(), 20), 0, DateUtils.toPixels(getContext(), 20), 0);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.sub_title);
        toggle = findViewById(R.id.switch_btn);
    }

    @Override
    public final void bind(RowDescriptor data) {
        ToggleRowItem item = (ToggleRowItem) data;
        this.descriptor = item;
        if (item.minHeight > 0) {
            setMinimumHeight(DateUtils.toPixels(getContext(), item.minHeight));
        }
        if (item.horizontalPadding > 0) {
            int paddingPx = DateUtils.toPixels(getContext(), item.horizontalPadding);
            setPadding(paddingPx, 0, paddingPx, 0);
        }
        // The icon and subtitle are hidden on every bind; ToggleRowItem has no fields for them.
        icon.setVisibility(View.GONE);
        title.setText(item.title);
        if (item.titleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
        }
        if (item.titleColor >= 0) {
            title.setTextColor(getResources().getColor(item.titleColor));
        }
        if (item.titleTypeface != null) {
            title.setTypeface(item.titleTypeface);
        }
        subtitle.setVisibility(View.GONE);
        // The switch takes its state from the item on each bind, so a rebind shows the item's
        // checked value.
        toggle.setChecked(item.checked);
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            ToggleRowItem item = (ToggleRowItem) descriptor;
            int rowId = item.id;
            boolean checked = item.checked;
            // onToggle receives no id or state, and this method does not change the item's checked
            // flag.
            listener.onToggle();
        }
        if (descriptor.actionCallback != null) {
            descriptor.actionCallback.onAction();
        }
    }
}
