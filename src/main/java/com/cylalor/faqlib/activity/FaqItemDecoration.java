/*
 * Adds vertical spacing to the FAQ list using the activity's flat row list. A row directly
 * followed by a section title gets topSpacing below it, which separates sections. The final row
 * instead gets bottomSpacing, and this overrides the first rule.
 */
package com.cylalor.faqlib.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FaqItemDecoration extends RecyclerView.ItemDecoration {
    public final FAQActivity activity;
    public final int topSpacing;
    public final int bottomSpacing;

    public FaqItemDecoration(FAQActivity activity, final int topSpacing, final int bottomSpacing) {
        this.activity = activity;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int nextPosition = position + 1;
        ArrayList items = activity.items;

        if (nextPosition < items.size()) {
            FAQActivity.FaqItem nextItem = (FAQActivity.FaqItem) items.get(nextPosition);
            if (nextItem.type == FAQActivity.FaqItem.ITEM_TYPE_TITLE) {
                outRect.bottom = topSpacing;
            }
        }
        // Checked after the title rule so that the last row's spacing always wins.
        if (position == items.size() - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
