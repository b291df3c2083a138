package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import lang.LazyValue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;

import appbar.SupportActionBar;
import app.util.CommonUtils;
import app.dao.DefaultDataSeeder;
import app.dao.TimeUtils;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import app.tasks2.FontResources;
import app.history.FixedReminderFragment;
import app.history.GuideIntervalFragment;
import app.handlers.ReminderClickListener;
import app.handlers.PageChangeListener;
import app.handlers.TabAdapter;
import app.indicator.IndicatorPageListener;
import app.ui.rows.IconTextRowItem;
import app.ui.rows.RowStyle;
import app.ui.rows.ToggleRowItem;
import app.background.DispatchTask;
import app.task.SoundSelectListener;
import dispatch.ToggleListener;
import app.dispatch.SwitchCallback;
import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;
import listeners.SoundRowClickListener;
import descriptors.RowDescriptor;
import permission.BatteryGuideHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import tracking.Analytics;
import text.StringUtils;
import functions.Producer;
import internal.FunctionBase;
import internal.NullChecks;
import props.PropertyRef;
import compat.NotificationAccess;
import html.HtmlText;
import setup.ActivitySetup;
import screen.ScreenSetup;

import base.BaseActivity;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;
import com.zj.lib.setting.view.ContainerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CustomViewPager;

public final class ReminderActivity extends BaseActivity {

    public final LazyValue preferences = CommonUtils.lazyInit(PreferencesSupplier.INSTANCE);

    public final LazyValue pages = CommonUtils.lazyInit(new PagesInit());


    public final LazyValue modeLabels = CommonUtils.lazyInit(new LabelsInit());

    public boolean reminderSwitchOn = true;
    public boolean intervalMode = true;

    public int interval;
    public String soundName = "";
    public String remindDays = "";
    public boolean reminderEnabled;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final LazyValue pagerAdapter = CommonUtils.lazyInit(new AdapterInit());

    private class LabelsInit extends FunctionBase implements Producer {
        LabelsInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ArrayList modes = new ArrayList();
            Context ctx = ReminderActivity.this;
            String label0 = ctx.getString(R.string.interval);
            NullChecks.checkExpressionValue(label0, AppHelper.decodeString("", ""));
            modes.add(label0);
            String label1 = ctx.getString(R.string.remind_fixed);
            NullChecks.checkExpressionValue(label1, AppHelper.decodeString("", ""));
            modes.add(label1);
            return modes;
        }
    }

    private class PagesInit extends FunctionBase implements Producer {
        PagesInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            List pageList = new ArrayList();

            GuideIntervalFragment GuideIntervalFragment = new GuideIntervalFragment((CustomViewPager) findViewCached(R.id.modePage));
            pageList.add(GuideIntervalFragment);

            FixedReminderFragment FixedReminderFragment = new FixedReminderFragment((CustomViewPager) findViewCached(R.id.modePage));
            pageList.add(FixedReminderFragment);

            return pageList;
        }
    }

    private class AdapterInit extends FunctionBase implements Producer {
        AdapterInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            FragmentManager fm = ReminderActivity.this.getSupportFragmentManager();
            NullChecks.checkExpressionValue(fm, AppHelper.decodeString("", ""));
            return ReminderActivity.this.new ModePagerAdapter(fm);
        }
    }

    public final class ModePagerAdapter extends a0_2 {
        public ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int c() {
            return ReminderActivity.this.getPages().size();
        }

        @Override
        public final Fragment n(int position) {
            return (Fragment) ReminderActivity.this.getPages().get(position);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_reminder;
    }

    @Override
    public final void initData() {
        this.reminderSwitchOn = this.getPreferences().getReminderMode() == 2;
        this.intervalMode = this.getPreferences().getIntervalEnable();
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        PropertyRef<Object>[] properties = UserPreferences.propertyDelegates;
        this.reminderEnabled = (Boolean) UserPreferences.switchPref.getValue(userPreferences, properties[16]);
        this.soundName = this.getPreferences().getSoundEffect();
        WaterPlanPreferences waterPlanPreferences = this.getPreferences();
        this.remindDays = (String) WaterPlanPreferences.weekDays.getValue(waterPlanPreferences, WaterPlanPreferences.properties[12]);
        this.interval = ((Number) UserPreferences.reminderIntervalPref.getValue(userPreferences, properties[17])).intValue();

    }


    // Builds the short label for the selected reminder days
    public final String formatWeekdays(String raw) {
        try {
            ArrayList<String> weekList = new ArrayList<>();
            if(raw.length() > 0) {
                List list = StringUtils.split(raw, new String[]{AppHelper.decodeString("", "")});
                if(AppHelper.isNotNullOrEmpty((Collection)list)) {
                    weekList.addAll(list);
                }
            }

            ArrayList names = DefaultDataSeeder.weekdayNames(this);
            if(weekList.isEmpty()) {
                return "";
            } else if(weekList.size() == 7) {
                String everyday = this.getResources().getString(R.string.occur_everyday);
                NullChecks.checkExpressionValue(everyday, AppHelper.decodeString("", ""));
                return everyday;
            } else if(weekList.size() != 5 || !weekList.contains(names.get(0)) || !weekList.contains(names.get(1)) || !weekList.contains(names.get(2)) || !weekList.contains(names.get(3)) || !weekList.contains(names.get(4))) {
                if(weekList.size() == 2 && weekList.contains(names.get(5)) && weekList.contains(names.get(6))) {
                    String weekend = this.getResources().getString(R.string.weekend);
                    NullChecks.checkExpressionValue(weekend, AppHelper.decodeString("", ""));
                    return weekend;
                } else if(weekList.size() == 1) {
                    String single = weekList.get(0).length() >= 3?weekList.get(0).substring(0, 3):"";
                    NullChecks.checkExpressionValue(single, AppHelper.decodeString("", ""));
                    return single;
                } else if(weekList.size() == 2) {
                    String first = weekList.get(0).length() >= 3?weekList.get(0).substring(0, 3):"";
                    NullChecks.checkExpressionValue(first, AppHelper.decodeString("", ""));
                    String second = weekList.get(1).length() >= 3?weekList.get(1).substring(0, 3):"";
                    NullChecks.checkExpressionValue(second, AppHelper.decodeString("", ""));
                    return first + "" + "," + second;
                } else {
                    String first = weekList.get(0).length() >= 3?weekList.get(0).substring(0, 3):"";
                    NullChecks.checkExpressionValue(first, AppHelper.decodeString("", ""));
                    String second = weekList.get(1).length() >= 3?weekList.get(1).substring(0, 3):"";
                    NullChecks.checkExpressionValue(second, AppHelper.decodeString("", ""));
                    return first + "" + "," + second + AppHelper.decodeString("", "");
                }
            } else {
                String workdays = this.getResources().getString(R.string.workdays);
                NullChecks.checkExpressionValue(workdays, AppHelper.decodeString("", ""));
                return workdays;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return raw;
        }
    }

    @Override
    public final void initView() {
        ActivitySetup.apply(this);
        ScreenSetup.apply(this);
        final NotificationAccess nm = new NotificationAccess(this);
        if(!nm.areNotificationsEnabled()) {
            final int sdk = Build.VERSION.SDK_INT;
            if(sdk >= 33) {
                this.requestPermissions(new String[]{AppHelper.decodeString("", "")}, 1);
            }
        }

        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        CommonUtils.addStatusBarPadding((ConstraintLayout)this.findViewCached(R.id.cl_root));
        ((ImageView)this.findViewCached(R.id.iv_back)).setOnClickListener((View.OnClickListener)(new ReminderClickListener(this, 1)));

        final Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        if(toolbar != null) {
            this.setSupportActionBar(toolbar);
            SupportActionBar title = this.getSupportActionBar();
            if(title != null) {
                title.setTitle(R.string.remind_time_setting);
            }

            title = this.getSupportActionBar();
            if(title != null) {
                title.setDisplayHomeAsUpEnabled(true);
            }

            toolbar.setBackgroundColor(this.getResources().getColor(R.color.page_bg));
            toolbar.setTitleTextColor(this.getResources().getColor(R.color.black));
            toolbar.setNavigationOnClickListener((View.OnClickListener)(new ClickDispatcher(this, 4)));
        }

        ((CustomViewPager)this.findViewCached(R.id.modePage)).swipeEnabled = false;
        ((CustomViewPager)this.findViewCached(R.id.modePage)).b(new PageChangeListener(this));
        ((CustomViewPager)this.findViewCached(R.id.modePage)).setAdapter((ReminderActivity.ModePagerAdapter)this.pagerAdapter.getValue());
        ((MagicIndicator)this.findViewCached(R.id.modeTab)).setBackgroundResource(R.drawable.bg_tab_reminder);
        CommonNavigator title1 = new CommonNavigator((Context)this);
        title1.setAdapter(new TabAdapter(this));
        ((MagicIndicator)this.findViewCached(R.id.modeTab)).setNavigator(title1);
        MagicIndicator indicator = (MagicIndicator)this.findViewCached(R.id.modeTab);
        ((CustomViewPager)this.findViewCached(R.id.modePage)).b(new IndicatorPageListener(indicator));

        int textSizeInt = 16;
        try {
            Resources mTextSize = this.getResources();
            int pixelSize = mTextSize.getDimensionPixelSize(R.dimen.sp_16);
            textSizeInt = (int) Analytics.pxToSp(this, pixelSize);
        } catch (Exception e) {
        }


        ArrayList list = new ArrayList();
        RowStyle group = new RowStyle();
        group.clickable = false;
        group.enabled = true;
        group.backgroundColor = R.color.white;
        ToggleRowItem stopRow = new ToggleRowItem();
        stopRow.title = R.string.reminder_stop;
        stopRow.checked = this.reminderEnabled;
        stopRow.titleSize = textSizeInt;
        stopRow.rightTextSize = textSizeInt;
        stopRow.listener = new ToggleListener(this, 14);
        group.addItem(stopRow);
        IconTextRowItem soundRow = new IconTextRowItem(R.id.reminder_sound);
        soundRow.title = R.string.sound_effects;
        soundRow.rightText = (String) DefaultDataSeeder.soundNames(this).get(this.soundName);
        soundRow.leftImageResource = R.drawable.ic_general_edit;
        soundRow.titleSize = textSizeInt;
        soundRow.rightTextSize = textSizeInt;
        soundRow.listener = new SoundRowClickListener(this, 15);
        group.addItem(soundRow);
        IconTextRowItem remindMeRow = new IconTextRowItem(R.id.reminder_remind_me);
        remindMeRow.title = R.string.reminder_remind_me;
        remindMeRow.rightText = this.formatWeekdays(this.remindDays);
        remindMeRow.leftImageResource = R.drawable.ic_general_edit;
        remindMeRow.titleSize = textSizeInt;
        remindMeRow.rightTextSize = textSizeInt;
        remindMeRow.listener = new SoundSelectListener(this, 11);
        group.addItem(remindMeRow);
        IconTextRowItem smartSkipRow = new IconTextRowItem(R.id.reminder_smart_skip);
        smartSkipRow.title = R.string.reminder_smart_skip;
        smartSkipRow.rightText = TimeUtils.getMinuteLabel(this, this.interval);
        smartSkipRow.leftImageResource = R.drawable.ic_general_edit;
        smartSkipRow.titleSize = textSizeInt;
        smartSkipRow.rightTextSize = textSizeInt;
        smartSkipRow.listener = new SwitchCallback(this, 10);
        group.addItem(smartSkipRow);
        list.add(group);
        ContainerView container = (ContainerView)this.findViewCached(R.id.settings_container);
        container.groups = list;
        container.headerDescriptor = null;
        Typeface typeface = FontResources.getFont(this, R.font.lato_regular);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setTitleStyle(typeface);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setSubTitleStyle(typeface);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setRightTextStyle(typeface);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setRightTextSize(16);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setTitleColor(R.color.black);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setRightTextColor(R.color.text_gray);
        ((ContainerView)this.findViewCached(R.id.settings_container)).buildGroups();
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        PropertyRef<Object> intervalProperty = UserPreferences.propertyDelegates[17];
        this.updateSmartSkipText(TimeUtils.getMinuteLabel(this, ((Number) UserPreferences.reminderIntervalPref.getValue(userPreferences, intervalProperty)).intValue()));
        this.updateReminderSwitch(this.reminderSwitchOn);
        CustomViewPager modePage = (CustomViewPager)this.findViewCached(R.id.modePage);
        boolean isInterval = intervalMode;
        byte page = 0;
        if(!isInterval) {
            page = 1;
        }

        modePage.setCurrentItem(page);
        this.findViewCached(R.id.reminderView).setOnClickListener((View.OnClickListener)(new ReminderClickListener(this, 0)));
        this.updateButton(true);
        (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(this, 8), 500L);
        Intent intent = this.getIntent();
        String lessonName = intent.getStringExtra(AppHelper.decodeString("", ""));
        if (lessonName == null){
            lessonName = AppHelper.decodeString("", "");
        }
        Analytics.logEvent(AppHelper.decodeString("", ""), lessonName);
        AppHelper.showExactAlarmPrompt = true;
    }



    public final void updateReminderSwitch(boolean on) {
        ((Switch)this.findViewCached(R.id.reminderSw)).setChecked(on);
        if(((Switch)this.findViewCached(R.id.reminderSw)).isChecked()) {
            ((Group)this.findViewCached(R.id.reminderGroup)).setVisibility(0);
            ((CustomViewPager)this.findViewCached(R.id.modePage)).setVisibility(0);
        } else {
            ((Group)this.findViewCached(R.id.reminderGroup)).setVisibility(8);
            ((CustomViewPager)this.findViewCached(R.id.modePage)).setVisibility(4);
        }

        this.reminderSwitchOn = ((Switch)this.findViewCached(R.id.reminderSw)).isChecked();
        this.updateButton(false);
    }


    public boolean buttonDisabled;

    // Switches the bottom button between its disabled and clickable state
    public final void updateButton(boolean disable) {
        if(disable != this.buttonDisabled) {
            TextView button = (TextView)this.findViewCached(R.id.tv_btn);
            Resources resources = this.getResources();
            if(disable) {
                button.setBackground(resources.getDrawable(R.drawable.bg_round_btn_disable));
                ((TextView)this.findViewCached(R.id.tv_btn)).setOnClickListener((View.OnClickListener)null);
            } else {
                button.setBackground(resources.getDrawable(R.drawable.bg_round_btn_pos));
                ((TextView)this.findViewCached(R.id.tv_btn)).setOnClickListener((View.OnClickListener)(new DispatchClickListener(this, 5)));
            }

            this.buttonDisabled = disable;
        }
    }

    public static final int zero;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 201) {
            String name = null;
            if(data != null) {
                name = data.getStringExtra(AppHelper.decodeString("", ""));
            }

            boolean empty;
            if(name != null && name.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if(!empty) {
                this.soundName = name;
                RowDescriptor row = ((ContainerView)this.findViewCached(R.id.settings_container)).getRowDescriptor(R.id.reminder_sound);
                NullChecks.checkNotNull(row, AppHelper.decodeString("",""));
                ((IconTextRowItem)row).rightText = (String) DefaultDataSeeder.soundNames(this).get(this.soundName);
                ((ContainerView)this.findViewCached(R.id.settings_container)).buildGroups();
            }

            this.updateButton(false);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.reminder_menu, menu);
        boolean needed = BatteryGuideHelper.isBatteryGuideNeeded(this);
        return needed;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!BatteryGuideHelper.isBatteryGuideNeeded(this)) {
            Toolbar toolbar = this.getToolbar();
            if(toolbar != null) {
                Menu menu = toolbar.getMenu();
                if(menu != null) {
                    menu.setGroupVisible(0, false);
                }
            }
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkParameter(item, AppHelper.decodeString("", ""));
        if(item.getItemId() == R.id.battery_guide) {
            BatteryGuideHelper.showGuide(this, AppHelper.decodeString("", ""));
        }

        return super.onOptionsItemSelected(item);
    }

    public final void updateSmartSkipText(String sub) {
        NullChecks.checkParameter(sub, AppHelper.decodeString("", ""));
        String str = sub;

        try {
            str = DefaultDataSeeder.normalizeNumber(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String formatted = getResources().getString(R.string.smart_skip, str);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = HtmlText.fromHtml(formatted, 2);
        } else {
            spanned = Html.fromHtml(formatted);
        }
        ((TextView) findViewCached(R.id.settings_text))
                .setText(spanned);
    }


    // Looks up a view once and keeps it for later calls
    public final View findViewCached(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View)map.get(id);
        if(view == null) {
            view = this.findViewById(id);
            if(view == null) {
                return null;
            }

            map.put(id, view);
        }

        return view;
    }

    public final List<Fragment> getPages() {
        return (List)this.pages.getValue();
    }

    public final WaterPlanPreferences getPreferences() {
        return (WaterPlanPreferences)this.preferences.getValue();
    }

    static {
        zero = 0;
    }
}
