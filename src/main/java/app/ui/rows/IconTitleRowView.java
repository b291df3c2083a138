/*
 * Draws an account-style row from the account layout, with 20 padding on every side set in
 * inflateViews. bind takes a SpacerRowItem, which carries no text. It clears the icon, title and
 * subtitle, and applies only padding and the size, colour and typeface overrides. The trailing
 * text is always hidden. Every child view except the icon is null-checked before use, so the code
 * tolerates a layout without them. A tap reports the descriptor id and then runs its callback, as
 * in the other row views.
 */
package app.ui.rows;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rowbase.RowDescriptor;
import rowbase.RowView;
import dates.DateUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class IconTitleRowView extends RowView implements View.OnClickListener {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView trailingText;

    public IconTitleRowView(Context context) {
        super(context);
    }

    @Override
    public final void inflateViews() {
        LayoutInflater.from(context).inflate(R.layout.widget_account_row, this);
        initBase();
        // This all-sides padding lasts only until bind supplies a positive horizontalPadding.
        setPadding(DateUtils.toPixels(getContext(), 20), DateUtils.toPixels(getContext(), 20), DateUtils.toPixels(getContext(), 20), DateUtils.toPixels(getContext(), 20));
        setGravity(Gravity.CENTER_VERTICAL);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.sub_title);
        trailingText = findViewById(R.id.tv_right);
    }

    @Override
    public final void bind(RowDescriptor data) {
        // Other descriptor types throw ClassCastException here.
        SpacerRowItem spacerItem = (SpacerRowItem) data;
        this.descriptor = spacerItem;

        // When set, this replaces the 20 padding on every side with horizontal-only padding, so
        // top and bottom drop to 0.
        if (spacerItem.horizontalPadding > 0) {
            int padding = DateUtils.toPixels(getContext(), spacerItem.horizontalPadding);
            setPadding(padding, 0, padding, 0);
        }

        // The icon request had no source (no signed-in account): no placeholder, no error image,
        // so the icon is left empty.
        icon.setImageDrawable(null);

        // Setting null clears any text left from an earlier bind, so the title shows empty.
        if (title != null) {
            title.setText(null);
        }
        if (spacerItem.titleSize > 0 && title != null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, spacerItem.titleSize);
        }
        // A negative colour resource id skips the change and keeps the layout's colour.
        if (spacerItem.titleColor >= 0 && title != null) {
            title.setTextColor(getResources().getColor(spacerItem.titleColor));
        }
        if (spacerItem.titleTypeface != null && title != null) {
            title.setTypeface(spacerItem.titleTypeface);
        }

        // Cleared for the same reason as the title; only the styling below can still apply.
        if (subtitle != null) {
            subtitle.setText(null);
        }
        if (spacerItem.subtitleSize > 0 && subtitle != null) {
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, spacerItem.subtitleSize);
        }
        if (spacerItem.subtitleColor >= 0 && subtitle != null) {
            subtitle.setTextColor(getResources().getColor(spacerItem.subtitleColor));
        }
        if (spacerItem.subtitleTypeface != null && subtitle != null) {
            subtitle.setTypeface(spacerItem.subtitleTypeface);
        }

        // Hidden on every bind; nothing in this row fills the trailing text.
        if (trailingText != null) {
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
