/*
 * Handles a tab tap by highlighting that tab and then moving both lists. It first rebinds the tab
 * adapter, then scrolls the FAQ list to the section's title row, and finally lets selectTab record
 * the choice and scroll the tab list.
 */
package com.cylalor.faqlib.activity;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final FAQActivity.TabAdapter adapter;
    public final int position;

    public TabClickListener(FAQActivity.TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.activity.scrollToSection(adapter.selectedIndex); // 滚动到指定section
        adapter.activity.selectTab(adapter.selectedIndex);
    }
}
