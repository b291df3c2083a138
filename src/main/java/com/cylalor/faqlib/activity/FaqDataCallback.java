/*
 * Turns the loaded sections into the activity's flat row list and section ranges on the loader
 * thread, then posts both to the UI thread. Each source section becomes a title row followed by
 * its question rows. The launch tabPosition/itemPosition pair is translated into a flat row index
 * along the way. The section ranges are then rebuilt by scanning the flat list for title rows.
 */
package com.cylalor.faqlib.activity;

import java.util.ArrayList;

import model.FaqSection;
import task.ShowFaqDataRunnable;
import utils.FaqDataListener;

public final class FaqDataCallback implements FaqDataListener {
    public final void onDataLoaded(ArrayList sectionList) {
        // FAQ数据读取完成
        // sectionList 不同的sectionList，代表不同的section
        // 下面按照加了flatMap的形式来处理的
        ArrayList items = new ArrayList();
        boolean itemPositionInitialed = false;
        for (int i = 0; i < sectionList.size(); i++) {
            FaqSection section = (FaqSection) sectionList.get(i);
            // 添加section标题
            items.add(new FAQActivity.FaqItem(section.title, section.subtitleKey, section.key));
            // 添加条目
            for (int j = 0; j < section.items.size(); j++) {
                // 从其他界面打开这个faq，需要更新当前页面初始进来的位置
                if (activity.tabPosition == i && activity.itemPosition == j && !itemPositionInitialed) {
                    itemPositionInitialed = true;
                    // The row is about to be appended, so its flat index is the current size.
                    // Example: section 0 with three questions fills rows 0 to 3, and tabPosition
                    // 1, itemPosition 0 becomes 5. With no match, itemPosition keeps its raw
                    // intent value.
                    activity.itemPosition = items.size();  // 初始移动的index
                }

                model.FaqItem faqItem = section.items.get(j);
                items.add(new FAQActivity.FaqItem(faqItem));
            }
        }

        ArrayList sections = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            FAQActivity.FaqItem item = (FAQActivity.FaqItem) items.get(i);
            if (item.type == FAQActivity.FaqItem.ITEM_TYPE_TITLE) {
                // title
                if (sections.size() > 0) {
                    // 上一个section记录结尾
                    FAQActivity.FaqSection lastSection = (FAQActivity.FaqSection) sections.get(sections.size() - 1);
                    // Each new title closes the previous section at the row just before it.
                    // Example: titles at rows 0 and 4 give the first section the range [0,3].
                    lastSection.endIndex = i - 1;
                }

                // 记录当前section索引
                FAQActivity.FaqSection section = new FAQActivity.FaqSection(item.anchor, item.tabLabel, i);
                sections.add(section);
            }
        }
        if (sections.size() > 0) {
            // 最后一个section记录结尾
            FAQActivity.FaqSection lastSection = (FAQActivity.FaqSection) sections.get(sections.size() - 1);
            // The last section runs to the final row. With no sections nothing is set.
            lastSection.endIndex = items.size() - 1;
        }

        // 主线更新界面展示
        activity.runOnUiThread(new ShowFaqDataRunnable(this, items, sections));
    }

    public final FAQActivity activity;
    public FaqDataCallback(FAQActivity activity) {
        this.activity = activity;
    }
}
