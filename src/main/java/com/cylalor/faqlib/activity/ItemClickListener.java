/*
 * Handles a tap on a question row by toggling which row is open in the adapter's shared
 * ExpandState. Tapping the open row closes it, and tapping any other row opens that row instead.
 * The adapter is then rebound, and onBindViewHolder plays the animations.
 */
package com.cylalor.faqlib.activity;

import android.view.View;

import anim.ExpandUtils;
import app.faq.StatusBarHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final FAQActivity.FaqItemAdapter section;
    public final int position;
    public final FAQActivity.FaqItem item;

    public ItemClickListener(final FAQActivity.FaqItemAdapter section, final int position, FAQActivity.FaqItem item) {
        this.section = section;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int expandedPosition = section.expandState.expandedPosition;

        // The extra work (reading the item key and calling releaseBanner) happens only when a row
        // that was not already open is tapped.
        if ((expandedPosition != position) && view != null && view.getContext() != null) {
            if (item != null && item.faqItem != null) {
                // 点击事件
                view.getContext();
                String id = item.faqItem.key;
                StatusBarHelper.releaseBanner();
            }
        }

        // 切换该item的展开状态
        ExpandUtils.ExpandState state = section.expandState;
        state.setExpandedPosition(state.expandedPosition == position ? -1 : position);
        // A full rebind is needed because both the newly opened row and the previously open row
        // change.
        section.notifyDataSetChanged();
    }
}
