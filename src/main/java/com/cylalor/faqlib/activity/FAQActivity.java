/*
 * Shows a FAQ screen with a list of section tabs above one list that holds section title rows and
 * question rows in a single flat order. initData reads the launch extras and starts FaqLoader on a
 * background thread, with a FaqDataCallback that flattens the data and posts it back to the UI
 * thread. FaqItemAdapter binds the rows, and it shares its ExpandState with ItemClickListener so
 * that at most one question is open at a time. Tapping a tab goes through TabClickListener to
 * scrollToSection and selectTab. updateSelectedSection works the other way, mapping the visible
 * rows back to a tab. The boolean darkMode extra swaps colours and backgrounds throughout.
 */
package com.cylalor.faqlib.activity;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import anim.CollapseAnimatorListener;
import anim.ExpandAnimator;
import anim.ExpandAnimatorListener;
import anim.ExpandUtils;
import base.BaseActivity;
import base.FaqContentView;
import config.FaqConfig;
import feedback.FeedbackHelper;
import app.faq.FaqLoader;
import utils.FontCache;
import app.faq.LocaleHelper;
import app.faq.StatusBarHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public class FAQActivity extends BaseActivity {
    /**
     * Section and question indexes taken from the launch intent. FaqDataCallback rewrites
     * itemPosition into an index in the flat list.
     */
    public int tabPosition = 0;
    public int itemPosition = 0;
    /**
     * Main FAQ list. updateSelectedSection looks up its view holders to measure rows in pixels.
     */
    public RecyclerView recyclerView;
    public RecyclerView tabView;
    public TabAdapter tabAdapter;
    public FaqItemAdapter itemAdapter;

    // 当前选中的Tab索引
    public int selectedIndex = -1;

    public ConstraintLayout feedbackView;
    public View heightView;
    public ConstraintLayout parentLayout;
    public boolean darkMode = false;

    public static final int INITIAL_INDEX = 0;
    /**
     * Flat row list of FaqItem entries, read by FaqItemDecoration to decide spacing.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * FaqSection ranges over the flat list, one per title row, read by updateSelectedSection,
     * scrollToSection and selectTab.
     */
    public final ArrayList sections = new ArrayList<>();
    /**
     * scrollToSection does nothing while this is null.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public final void initData() {
        // A missing extra leaves -1, which never matches a section or item index in
        // FaqDataCallback.
        tabPosition = getIntent().getIntExtra("intent_tab_position", -1);
        itemPosition = getIntent().getIntExtra("intent_item_position", -1);
        darkMode = getIntent().getBooleanExtra("intent_dark", false);

        final int primaryColor = getResources().getColor(R.color.faq_colorAccent);

        // Relies on findViews having already set parentLayout and feedbackView.
        if (darkMode) {
            parentLayout.setBackgroundColor(
                    getResources().getColor(R.color.faq_colorAccent_dark));
            feedbackView.setBackgroundResource(
                    R.drawable.faq_bg_feedback_view_dark);
        }

        FaqDataCallback dataCallback = new FaqDataCallback(this);
        // Loading runs off the UI thread. FaqDataCallback hands the result back through
        // runOnUiThread.
        new Thread(new FaqLoader(this, dataCallback)).start();
        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = FAQActivity.this;
                // A click that arrives after the activity is destroyed is ignored.
                if (activity.isDestroyed()) {
                    return;
                }
                StatusBarHelper.releaseBanner();
                FaqConfig.ensureInstance();
                // Feedback is sent only when a feedback listener has been configured on
                // FaqConfig.instance. ensureInstance is called first so the instance can be read.
                if (FaqConfig.instance.feedbackListener != null) {
                    FaqConfig.ensureInstance();
                    FeedbackHelper.sendFeedback(activity, "");
                }
            }
        });
    }

    @Override
    public final void initActionBar() {
        // Dark mode recolours the toolbar and its back icon. Both branches also choose the status
        // bar colour and whether its text is dark from resources.
        if (darkMode) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.faq_toolbar_bg_color_dark));
            toolbar.setTitleTextColor(getResources().getColor(R.color.faq_toolbar_primary_color_dark));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.faq_ic_back_dark);
            StatusBarHelper.setStatusBar(this, getResources().getColor(R.color.faq_statusbar_color_dark), getResources().getBoolean(R.bool.faq_statusbar_text_isblack_dark));
        } else {
            StatusBarHelper.setStatusBar(this, getResources().getColor(R.color.faq_statusbar_color), getResources().getBoolean(R.bool.faq_statusbar_text_isblack));
        }
        getSupportActionBar().setTitle(R.string.faq_common_questions);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FaqConfig.ensureInstance();
    }

    /**
     * Binds title and question rows by their FaqItem.type. Question rows expand and collapse as
     * driven by expandState, which ItemClickListener changes before calling notifyDataSetChanged.
     */
    public final class FaqItemAdapter extends RecyclerView.Adapter {
        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public ImageView arrowView;
            public LinearLayout contentContainer;
            public TextView contentView;
            public LinearLayout itemContent;

            /**
             * Title rows only look up titleView. The arrow and content views stay null for them
             * and are used only for question rows.
             */
            public ItemViewHolder(View itemView, int viewType) {
                super(itemView);
                if (viewType == FaqItem.ITEM_TYPE_TITLE) {
                    titleView = itemView.findViewById(R.id.title_tv);
                    if (darkMode) {
                        titleView.setTextColor(
                                getResources().getColor(R.color.faq_title_color_dark));
                    }
                } else {
                    ConstraintLayout itemParentView = itemView.findViewById(R.id.item_parent_cl);
                    arrowView = itemView.findViewById(R.id.arrow_iv);
                    contentContainer = itemView.findViewById(R.id.content_ll);
                    itemContent = itemView.findViewById(R.id.item_content_ll);
                    titleView = itemView.findViewById(R.id.title_tv);
                    contentView = itemView.findViewById(R.id.content_tv);
                    if (darkMode) {
                        titleView.setTextColor(
                                getResources().getColor(R.color.faq_item_title_color_dark));
                        contentView.setTextColor(
                                getResources().getColor(R.color.faq_item_content_color_dark));
                        itemParentView.setBackgroundResource(R.drawable.faq_bg_item_dark);
                    }
                }
            }
        }

        /**
         * Holds the open position and the position currently collapsing. It is shared with
         * ItemClickListener.
         */
        public final ExpandUtils.ExpandState<ItemViewHolder> expandState = new ExpandUtils.ExpandState<>();
        public final List<FaqItem> items;
        /**
         * Maps an adapter position to the custom content provider built for that row. It is filled
         * once in the constructor, so the keys stay valid only while the row order does not
         * change.
         */
        public final HashMap customViews = new HashMap<Integer, FaqContentView>();

        public FaqItemAdapter(ArrayList items) {
            this.items = items;
            for (int i = 0; i < this.items.size(); i++) {
                FaqItem item = (FaqItem) this.items.get(i);
                if (item.type == FaqItem.ITEM_TYPE_FAQ_ITEM) {
                    model.FaqItem faqItem = item.faqItem;
                    if (faqItem != null) {
                        Class clazz = faqItem.customViewClass;
                        FaqContentView customViewProvider = null;
                        if (clazz != null) {
                            try {
                                // The custom class must have a public constructor that takes an
                                // Activity. Any failure, or an object that is not a
                                // FaqContentView, is printed and leaves the row with plain text
                                // content.
                                Object o = clazz.getConstructor(Activity.class).newInstance(FAQActivity.this);
                                if (o instanceof FaqContentView) {
                                    customViewProvider = (FaqContentView) o;
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (customViewProvider != null) {
                            customViews.put(i, customViewProvider);
                        }
                    }
                }
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;

            int layoutId = R.layout.faq_item;
            // The RTL layout is only used for question rows; title rows keep one layout.
            if (viewType == FaqItem.ITEM_TYPE_TITLE) {
                layoutId = R.layout.faq_item_title;
            } else {
                // 从右到左的语言使用RTL布局
                if (LocaleHelper.isRtlLanguage(parent.getContext())) {
                    layoutId = R.layout.faq_item_rtl;
                }
            }
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);

            return new ItemViewHolder(itemView, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
            ItemViewHolder holder = (ItemViewHolder) baseHolder;
            final FaqItem item = (FaqItem) items.get(position);
            int viewType = item.type;
            if (viewType == FaqItem.ITEM_TYPE_TITLE) {
                holder.titleView.setText(item.titleText);
            } else {
                model.FaqItem faqItem = item.faqItem;
                if (faqItem != null) {
                    holder.titleView.setText(item.faqItem.title);
                    // Holders are recycled, so a custom view added for an earlier position must be
                    // removed before binding.
                    holder.contentContainer.removeAllViews();

                    boolean hasCustomContent = false;
                    if (customViews.containsKey(position)) {
                        // 该position绑定了自定义view
                        do {
                            FaqContentView customView = (FaqContentView) customViews.get(position);
                            if (customView == null) {
                                break;
                            }
                            View view = customView.getView();
                            if (view == null) {
                                break;
                            }
                            hasCustomContent = true;
                            holder.contentContainer.addView(view);
                        } while(false);
                    }

                    if (hasCustomContent) {
                        // 有自定义view
                        holder.contentContainer.setVisibility(View.VISIBLE);
                        holder.contentView.setVisibility(View.GONE);
                    } else {
                        // 默认文字view
                        holder.contentContainer.setVisibility(View.GONE);
                        holder.contentView.setVisibility(View.VISIBLE);
                        holder.contentView.setText(item.faqItem.content);
                    }

                    ExpandUtils.ExpandState state = this.expandState;
                    int expandedPosition = state.expandedPosition;
                    int collapsePosition = state.collapsingPosition;

                    if (position == expandedPosition) {
                        // 展开
                        boolean animate = holder.itemContent.getVisibility() == View.GONE;
                        holder.itemContent.setVisibility(View.VISIBLE);
                        if (animate) {
                            Animator animator = ExpandAnimator.create(holder.itemContent, holder, false);
                            animator.addListener(new ExpandAnimatorListener(holder, holder.itemContent));
                            animator.start();
                        } else {
                            holder.itemContent.setAlpha(1.0F);
                        }
                        if (holder.arrowView != null) {
                            // Turns the arrow from 0 to 180 degrees for an open row.
                            ExpandUtils.rotateArrow(holder.arrowView, 0.0F, 180.0F, animate);
                        }
                    } else {
                        // A row that has just been closed plays the collapse animation once.
                        // collapsingPosition is then cleared below, so the next rebind shows it as
                        // a normal closed row.
                        if (position == collapsePosition) {
                            // 收起
                            holder.itemContent.setVisibility(View.VISIBLE);

                            Animator animator = ExpandAnimator.create(holder.itemContent, holder, true);
                            holder.itemContent.setVisibility(View.VISIBLE);
                            holder.itemContent.setAlpha(1.0F);
                            animator.addListener(new CollapseAnimatorListener(holder.itemContent));
                            animator.start();
                        } else {
                            // 正常状态
                            holder.itemContent.setVisibility(View.GONE);
                            holder.itemContent.setAlpha(0.0F);
                        }

                        // Closed rows always get the arrow reset, without animation.
                        ExpandUtils.rotateArrow(holder.arrowView, 360.0F, 360.0F, false);

                        if (position == collapsePosition) {
                            state.collapsingPosition = -1;
                        }
                    }

                    // A new listener per bind captures the current position for the toggle.
                    holder.itemView.setOnClickListener(new ItemClickListener(FaqItemAdapter.this, position, item));
                }
            }
        }

        @Override
        public final int getItemViewType(int position) {
            // Returns 1 for titles and 2 for questions, which onCreateViewHolder uses to pick the
            // layout.
            return ((FaqItem) this.items.get(position)).type;
        }
    }

    /**
     * Draws one tab per FaqSection. The tab at selectedIndex gets the accent colour, the selected
     * background and a bold typeface, while the others get the unselected colour and a medium
     * typeface.
     */
    public final class TabAdapter extends RecyclerView.Adapter {
        public final class TabViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;

            public TabViewHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView) itemView.findViewById(R.id.tab_tv);
            }
        }

        /**
         * Index of the highlighted tab. It is written by updateSelectedSection and
         * TabClickListener, each followed by notifyDataSetChanged.
         */
        public int selectedIndex = 0;

        public final List<FaqSection> sections;

        /**
         * Outer activity, which TabClickListener uses to scroll the list and record the selection.
         */
        final FAQActivity activity = FAQActivity.this;

        @Override
        public final int getItemCount() {
            return sections.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TabViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.faq_tab_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            TabViewHolder holder = (TabViewHolder) baseHolder;
            FaqSection section = sections.get(position);
            holder.titleView.setText(section.label);

            Typeface font;
            if (position == selectedIndex) {
                holder.titleView.setTextColor(getResources().getColor(R.color.faq_colorAccent));
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cm_sp_16));
                holder.titleView.setBackgroundResource(darkMode ? R.drawable.faq_bg_tab_item_select_dark : R.drawable.faq_bg_tab_item_select);
                FontCache fontCache;
                // FontCache is a lazily created singleton. The bold face is loaded from a system
                // font file on first use and falls back to Typeface.DEFAULT_BOLD if loading
                // throws.
                synchronized (FontCache.class) {
                    if (FontCache.instance == null) {
                        FontCache.instance = new FontCache(0);
                    }
                    fontCache = FontCache.instance;
                }
                FaqConfig.ensureInstance();
                if (fontCache.boldTypeface == null) {
                    try {
                        fontCache.boldTypeface = Typeface.createFromFile("/system/fonts/Roboto-Bold.ttf");
                    } catch (Exception e) {
                        e.printStackTrace();
                        fontCache.boldTypeface = Typeface.DEFAULT_BOLD;
                    }
                }
                font = (Typeface) fontCache.boldTypeface;
            } else {
                holder.titleView.setTextColor(getResources().getColor(
                        darkMode
                                ? R.color.faq_tab_unselected_text_color_dark
                                : R.color.faq_tab_unselected_text_color
                ));
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cm_sp_16));
                holder.titleView.setBackgroundResource(darkMode ? R.drawable.faq_bg_tab_item_dark : R.drawable.faq_bg_tab_item);
                FontCache fontCache = FontCache.getInstance();
                FaqConfig.ensureInstance();
                // The medium face is created once and cached. If creation throws, Typeface.DEFAULT
                // is used instead.
                if (fontCache.mediumTypeface == null) {
                    try {
                        fontCache.mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fontCache.mediumTypeface = Typeface.DEFAULT;
                    }
                }
                font = (Typeface) fontCache.mediumTypeface;
            }

            holder.titleView.setTypeface(font);

            holder.itemView.setOnClickListener(new TabClickListener(this, position));
        }

        public TabAdapter(ArrayList sections) {
            this.sections = sections;
        }
    }

    /**
     * Chooses the tab for the visible row range first..last by scoring each section. A section
     * that is fully visible, or that starts or ends exactly at the range edge, scores
     * Integer.MAX_VALUE. A section cut off at the top scores the pixel bottom of its end row. A
     * section cut off at the bottom scores the pixels from its title row's top to the last visible
     * row's bottom. The highest score wins, and a tie keeps the earlier section. Example: first=2,
     * last=9, sections [0,4] and [5,12]: the first scores the bottom of row 4, the second scores
     * bottom of row 9 minus top of row 5.
     */
    public final void updateSelectedSection(int first, int last) {
        int selectedIndex = -1;
        int maxHeight = 0;
        // A failed holder lookup or cast throws. The exception is printed, and the best section
        // found so far is kept.
        try {
            for(int i=0; i< sections.size(); i++ ) {
                FaqSection section = (FaqSection) sections.get(i);
                int startIndex = section.startIndex;
                int height = 0;
                int endIndex = section.endIndex;
                if (startIndex <= first && endIndex >= last) {
                    // 当前显示的是完整section
                    height = Integer.MAX_VALUE;
                } else if (startIndex <= first && endIndex <= last && endIndex >= first) {
                    // 显示了当前section后半部分
                    // 前面部分没有显示, 特殊处理
                    if (startIndex == first) {
                        height = Integer.MAX_VALUE;
                    } else {
                        FaqItemAdapter.ItemViewHolder secondHolder = (FaqItemAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(endIndex);
                        height = (int) (secondHolder.itemView.getY() + secondHolder.itemView.getHeight());
                    }
                } else if (startIndex >= first && startIndex <= last && endIndex >= last) {
                    // 显示了当前section前半部分
                    // 后面部分没有显示, 特殊处理
                    if (endIndex == last) {
                        height = Integer.MAX_VALUE;
                    } else {
                        FaqItemAdapter.ItemViewHolder firstSection = (FaqItemAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(startIndex);
                        int mostBottomPosition = last;
                        FaqItemAdapter.ItemViewHolder lastHolder = (FaqItemAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(mostBottomPosition);
                        height = (int) (lastHolder.itemView.getY() + lastHolder.itemView.getHeight() - firstSection.itemView.getY());
                    }
                } else if (startIndex >= first && startIndex <= last && endIndex <= last) {
                    // 中间部分
                    height = Integer.MAX_VALUE;
                }
                // With a strict comparison, when several sections are fully visible the earliest
                // one is chosen.
                if (height > maxHeight) {
                    maxHeight = height;
                    selectedIndex = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tabAdapter != null) {
            if (selectedIndex >= 0) {
                // The tab list is redrawn only when the winner changes. selectTab is still called
                // every time.
                if (tabAdapter.selectedIndex != selectedIndex) {
                    tabAdapter.selectedIndex = selectedIndex;
                    tabAdapter.notifyDataSetChanged();
                }
            }
        }
        selectTab(selectedIndex);
    }

    public final void scrollToSection(int sectionIndex) {
        if (layoutManager == null || sections == null) {
            return;
        }
        if (sections.size() <= sectionIndex || sectionIndex < 0) {
            return;
        }
        // 滚动到指定section顶部
        FaqSection section = (FaqSection) sections.get(sectionIndex);
        // Puts the section's title row at the top of the list with no offset.
        layoutManager.scrollToPositionWithOffset(section.startIndex, 0);
    }

    public final void selectTab(int index) {
        if (this.tabView == null) {
            return;
        }
        // The activity's selection is updated only for a new, in-range, non-null section. The tab
        // list is scrolled regardless, and any exception from that is printed.
        if (sections != null && index != selectedIndex && index >= 0) {
            if (index < sections.size()) {
                FaqSection section = (FaqSection) sections.get(index);
                if (section != null) {
                    selectedIndex = index;
                    String anchor = section.anchor;
                    StatusBarHelper.releaseBanner();
                }
            }
        }
        try {
            this.tabView.smoothScrollToPosition(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Range of one section in the flat list. startIndex is its title row and endIndex is its last
     * row, inclusive; FaqDataCallback sets endIndex after construction.
     */
    public static final class FaqSection {

        public FaqSection(final String anchor, final String label, final int startIndex) {
            this.anchor = anchor;
            this.label = label;
            this.startIndex = startIndex;
        }

        public final String anchor;

        public final int startIndex;
        public int endIndex;

        public final String label;
    }

    /**
     * One row of the flat list. A title row fills titleText, tabLabel and anchor. A question row
     * fills only faqItem. The fields of the other kind stay null.
     */
    public static final class FaqItem {
        // 两种类型
        public static final int ITEM_TYPE_TITLE = 1;
        public static final int ITEM_TYPE_FAQ_ITEM = 2;

        public String titleText;
        public model.FaqItem faqItem;
        public String anchor;
        public String tabLabel;
        public final int type;

        public FaqItem(final String titleText, final String tabLabel, final String anchor) {
            this.type = ITEM_TYPE_TITLE;
            this.titleText = titleText;
            this.tabLabel = tabLabel;
            this.anchor = anchor;
        }

        public FaqItem(model.FaqItem faqItem) {
            this.type = ITEM_TYPE_FAQ_ITEM;
            this.faqItem = faqItem;
        }
    }

    @Override
    public final void findViews() {
        this.tabView = findViewById(R.id.tab_view);
        this.feedbackView = findViewById(R.id.send_feedback_view);
        this.heightView = findViewById(R.id.helght_view);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.parentLayout = findViewById(R.id.parent_cl);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.faq_activity_faq;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            // Key code 4 closes the screen with the same slide animation as the toolbar home
            // button and consumes the event.
            case 4:
                this.finish();
                this.overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The home button closes with the slide animation, and the item still goes on to the
            // superclass.
            case android.R.id.home:
                this.finish();
                this.overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
