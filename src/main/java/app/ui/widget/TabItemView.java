/*
 * Bottom-tab style cell: a FrameLayout holding a centred vertical stack of a 24 dp icon over a 10
 * sp label, plus a badge bubble layered above the stack. setSelected swaps the icon resource,
 * label colour and font between the selected and unselected sets. setTabPosition selects tab 0.
 * The unread count exists only as the badge's text: setUnreadCount writes it and getUnreadCount
 * parses it back.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import app.helper.AppHelper;

public final class TabItemView extends FrameLayout {

    /**
     * Kept to resolve the colour resource IDs in setSelected.
     */
    public Context context;
    public int iconRes;
    public int selectedIconRes;
    public TextView label;
    public int unselectedColor;
    public int selectedColor;
    public int unselectedFont;
    public int selectedFont;
    /**
     * Stays -1 until setTabPosition is called.
     */
    public int tabPosition = -1;
    public ImageView icon;
    public TextView badge;

    public TabItemView(Activity context, int icon, int selectedIcon, String labelText) {
        super((Context) context, null, 0);
        this.context = context;
        this.iconRes = icon;
        this.selectedIconRes = selectedIcon;
        // These are resource IDs, resolved on each setSelected call; until the first call the
        // label uses R.color.tab_unselect, set below.
        unselectedColor = R.color.gray_888;
        selectedColor = R.color.main_blue;
        unselectedFont = R.font.lato_regular;
        selectedFont = R.font.lato_black;

        // Reads the theme's borderless selectable background as this view's background; the
        // TypedArray is recycled once the drawable is taken.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable bg = ta.getDrawable(0);
        setBackgroundDrawable(bg);
        ta.recycle();

        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT, so the stack sizes to its content and sits centred in the frame.
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.gravity = Gravity.CENTER;
        wrapper.setLayoutParams(lp);

        this.icon = new ImageView(context);

        int size = TabItemView.dpToPx(context, 24.0f);
        LinearLayout.LayoutParams icLp = new LinearLayout.LayoutParams(size, size);
        this.icon.setImageResource(icon);
        this.icon.setLayoutParams(icLp);
        wrapper.addView(this.icon);

        label = new TextView(context);
        label.setText(labelText);
        LinearLayout.LayoutParams tabLp = new LinearLayout.LayoutParams(-2, -2);
        tabLp.topMargin = TabItemView.dpToPx(context, 2.0f);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 10 sp.
        label.setTextSize(2, 10.0f);
        label.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.lato_regular));
        label.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        label.setLayoutParams(tabLp);
        wrapper.addView(label);
        addView(wrapper);

        int bubbleSize = TabItemView.dpToPx(context, 20.0f);
        int padding = TabItemView.dpToPx(context, 5.0f);
        TextView bubble = new TextView(context);
        bubble.setBackgroundResource(R.drawable.bg_msg_bubble);
        bubble.setMinWidth(bubbleSize);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(padding, 0, padding, 0);
        bubble.setGravity(Gravity.CENTER);
        // FrameLayout adds the left margin to the centred position and subtracts the bottom
        // margin, so the badge sits 17 dp right of centre and 14 dp above it.
        LayoutParams badgeLp = new LayoutParams(-2, bubbleSize);
        badgeLp.gravity = Gravity.CENTER;
        badgeLp.leftMargin = TabItemView.dpToPx(context, 17.0f);
        badgeLp.bottomMargin = TabItemView.dpToPx(context, 14.0f);
        bubble.setLayoutParams(badgeLp);
        // Hidden until setUnreadCount receives a positive count.
        bubble.setVisibility(View.GONE);
        this.addView(bubble);
        this.badge = bubble;
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates: 2.5 dp at density 3 gives
     * 7.5, stored as 7 px.
     */
    public static int dpToPx(Activity context, float dp) {
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public int getUnreadCount() {
        // Reverses setUnreadCount: empty text gives 0, the over-99 string from AppHelper gives 99,
        // and any other text is parsed, with 0 when parsing fails.
        if (TextUtils.isEmpty(this.badge.getText())) {
            return 0;
        }
        if (this.badge.getText().toString().equals(AppHelper.decodeString("", ""))) {
            return 99;
        }
        try {
            return Integer.valueOf(this.badge.getText().toString());
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            icon.setImageResource(selectedIconRes);
            label.setTextColor(ContextCompat.getColor(context, selectedColor));
            label.setTypeface(ResourcesCompat.getFont(getContext(), selectedFont));
        } else {
            icon.setImageResource(iconRes);
            label.setTextColor(ContextCompat.getColor(context, unselectedColor));
            label.setTypeface(ResourcesCompat.getFont(getContext(), unselectedFont));
        }
    }

    public void setTabPosition(int value) {
        this.tabPosition = value;
        // Only position 0 is selected here; other positions keep whatever state they have.
        if (value == 0) {
            setSelected(true);
        }
    }

    public void setUnreadCount(int count) {
        // Zero or negative counts store "0" and hide the badge, so getUnreadCount parses them back
        // as 0.
        if (count <= 0) {
            badge.setText(String.valueOf(0));
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            // Counts above 99 show the AppHelper string that getUnreadCount maps back to 99, so
            // 150 reads back as 99 while 42 round-trips as 42.
            if (count > 99) {
                badge.setText(AppHelper.decodeString("", ""));
            } else {
                badge.setText(String.valueOf(count));
            }
        }
    }
}
