/*
 * Shows a scrollable tree of StackEntry nodes. A vertical LinearLayout inside horizontal and
 * vertical scroll views holds a title row and then one TextView for each visible entry. setEntries
 * rebuilds the list from scratch. Rows with children get an ExpandListener, which inserts the
 * child rows on one click and removes the deeper rows on the next. Each row's depth is kept as a
 * view tag under R.id.hierarchy, and its expanded state under R.id.isexpand.
 */
package app.stack;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class StackView extends ScrollView {
    /**
     * The row height, 50 dp in pixels.
     */
    public int itemHeight;
    public int itemPadding;
    public LinearLayout listLayout;
    public Context context;
    public LinearLayout titleLayout;

    public StackView(FragmentActivity activity) {
        super(activity);

        // Set before the dpToPx calls below, which read this context's display density.
        context = activity;

        HorizontalScrollView scrollView = new HorizontalScrollView(activity);
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        addView(scrollView);

        int dp8 = dpToPx(50);
        itemHeight = dp8;
        itemPadding = dpToPx(16);
    }

    /**
     * Entries are visited from last to first. With no anchor, each row is appended, so [A, B, C]
     * shows as C, B, A. With an anchor X, each row goes directly after X, so the entries show as
     * X, A, B, C.
     */
    public final void addEntries(final List<StackEntry> entries, final int level, TextView anchor) {
        for (int j = entries.size() - 1; j >= 0; j--) {
            StackEntry fsmSimpleEntry = entries.get(j);

            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            if (level == 0) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(16);
            }
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The indent grows by 1.5 itemPadding for each level. With itemPadding 48 px, levels
            // 0, 1 and 2 get 48, 120 and 192 px.
            textView.setPadding((int) (itemPadding + level * itemPadding * 1.5), 0, itemPadding, 0);
            textView.setCompoundDrawablePadding(itemPadding / 2);

            // The theme's selectable background gives touch feedback; the TypedArray is recycled
            // right after it is read.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            Drawable drawable = typedArray.getDrawable(0);
            textView.setBackgroundDrawable(drawable);
            typedArray.recycle();
            textView.setText(fsmSimpleEntry.title);
            // The depth tag is what a collapse uses to find the rows to remove.
            textView.setTag(R.id.hierarchy, level);

            List<StackEntry> childList = fsmSimpleEntry.children;
            if (childList != null && childList.size() > 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_right, 0, 0, 0);
                // Child rows are one level deeper than this row.
                textView.setOnClickListener(new ExpandListener(level + 1, textView, childList, this));
            } else {
                // A leaf row has no arrow icon and gets one more itemPadding on the left.
                textView.setPadding(textView.getPaddingLeft() + itemPadding, 0, itemPadding, 0);
            }

            if (anchor == null) {
                listLayout.addView(textView);
            } else {
                // Inserting at the anchor's index plus one places each row directly under its
                // parent row.
                listLayout.addView(textView, listLayout.indexOfChild(anchor) + 1);
            }
        }
    }

    /**
     * Built on the first call and reused afterwards. Clicking the row shows a help toast.
     */
    private LinearLayout getTitleLayout() {
        if (titleLayout != null) {
            return titleLayout;
        }
        titleLayout = new LinearLayout(context);
        titleLayout.setPadding(dpToPx(24), dpToPx(24), 0, dpToPx(8));
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(R.string.fragmentation_stack_view);
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(layoutParams);
        titleLayout.addView(title);

        ImageView ivHelp = new ImageView(context);
        ivHelp.setImageResource(R.drawable.fragmentation_help);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = dpToPx(16);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        ivHelp.setLayoutParams(layoutParams1);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.fragmentation_stack_help, Toast.LENGTH_LONG).show();
            }
        });
        titleLayout.addView(ivHelp);
        return titleLayout;
    }

    public final void setEntries(ArrayList<StackEntry> entries) {
        // Removing all views also detaches the cached title row, which can then be added again; a
        // view that still has a parent cannot be added.
        listLayout.removeAllViews();

        LinearLayout linearLayout = getTitleLayout();
        listLayout.addView(linearLayout);
        if (entries == null) {
            return;
        }
        addEntries(entries, 0, null);
    }

    public final int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 50 dp at density
        // 2.75 gives 137.5 + 0.5, which is 138.
        return (int) (dp * scale + 0.5f);
    }

    public static final class ExpandListener implements View.OnClickListener {
        public final StackView stackView;
        public final TextView textView;
        public final int level;
        public final List children;

        // Toggles the child rows below the clicked row
        @Override
        public void onClick(View v) {
            boolean isExpand;
            // A row with no tag has never been toggled and counts as collapsed.
            if (v.getTag(R.id.isexpand) == null) {
                isExpand = false;
            } else {
                isExpand = (boolean) v.getTag(R.id.isexpand);

            }
            List childEntries = children;
            int childLevel = level;
            StackView owner = stackView;
            TextView label = textView;
            if (isExpand) {
                label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_right, 0, 0, 0);
                int i = owner.listLayout.getChildCount();
                // The scan runs from the end, so a removal doesn't shift rows that are still to be
                // visited. It removes each row tagged with depth childLevel or deeper; the title
                // row has no tag and stays.
                while (--i >= 0) {
                    View child = owner.listLayout.getChildAt(i);
                    Object tag = child.getTag(R.id.hierarchy);
                    if (tag != null) {
                        if ((Integer) tag >= childLevel) {
                            owner.listLayout.removeView(child);
                        }
                    }
                }
            } else {
                // Expanding inserts the children right after the clicked row and switches the icon
                // to the expanded arrow.
                owner.addEntries(childEntries, childLevel, label);
                label.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fragmentation_ic_expandable, 0, 0, 0);
            }
            // The new state is stored on the clicked view for the next click.
            v.setTag(R.id.isexpand, !isExpand);
        }

        public ExpandListener(int i, TextView textView, List list, StackView stackView) {
            this.stackView = stackView;
            this.textView = textView;
            this.level = i;
            this.children = list;
        }
    }
}
