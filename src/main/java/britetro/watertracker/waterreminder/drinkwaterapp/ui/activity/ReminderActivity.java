/*
 * Reminder settings screen. initData copies the stored reminder settings from WaterPlanPreferences
 * and UserPreferences into the activity's fields, and initView, reached through initActionBar,
 * builds the UI from those fields, so the fields must be loaded before it runs. The UI has a
 * two-page pager (interval page, fixed-time page) driven by a tab indicator, a switch that shows
 * or hides it, and one settings group of four rows: stop toggle, sound, reminder days and smart
 * skip. The stop toggle and the sound picker result edit the field copies and call
 * updateButton(false), which makes the bottom button clickable. Views are looked up through the
 * findViewCached memo.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import kotlin.Lazy;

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
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.appcompat.app.ActionBar;
import app.util.CommonUtils;
import app.dao.DefaultDataSeeder;
import app.dao.TimeUtils;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import androidx.core.content.res.ResourcesCompat;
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
import app.dialog2.ListDialog;
import app.handlers.ReminderRemindMeCallback;
import app.dispatch.SwitchCallback;
import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;
import kotlin.reflect.KProperty;
import rowbase.RowDescriptor;
import permission.BatteryGuideHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import analytics.Analytics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.NotificationManagerCompat;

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

    /**
     * Resolved on first read through PreferencesSupplier, which hands back the shared
     * WaterPlanPreferences.instance; getPreferences gives the typed value.
     */
    public final Lazy preferences = CommonUtils.lazyInit(PreferencesSupplier.INSTANCE);

    /**
     * Built on first read by PagesInit. Each fragment is handed the pager found by R.id.modePage,
     * so the first read must come after the layout is in place; otherwise findViewCached yields
     * null and the fragments get no pager.
     */
    public final Lazy pages = CommonUtils.lazyInit(new PagesInit());


    /**
     * Tab titles in the same order as the pages: index 0 is the interval label, index 1 the
     * fixed-time label.
     */
    public final Lazy modeLabels = CommonUtils.lazyInit(new LabelsInit());

    /**
     * Starts true, but initData overwrites it: it is true only when the stored reminder mode
     * equals 2. updateReminderSwitch later mirrors the switch's checked state into it.
     */
    public boolean reminderSwitchOn = true;
    /**
     * Chooses the page shown first: true opens page 0 (interval) and false opens page 1 (fixed
     * time).
     */
    public boolean intervalMode = true;

    /**
     * Loaded from reminderIntervalPref and turned into the smart-skip row's subtitle by
     * TimeUtils.getMinuteLabel.
     */
    public int interval;
    /**
     * Key into the map from DefaultDataSeeder.buildKeyValueMap; the mapped text is the sound row's
     * subtitle. Only a non-empty result from the sound picker replaces it.
     */
    public String soundName = "";
    /**
     * Raw stored weekday selection. formatWeekdays turns it into the row's short label, and
     * showRemindDaysDialog passes it as the dialog's current selection.
     */
    public String remindDays = "";
    /**
     * Stop-toggle state, flipped by that row's callback. Within this class the flip is held only
     * in this field.
     */
    public boolean reminderEnabled;
    /**
     * Maps an Integer id to its View and is filled by findViewCached. Only successful lookups are
     * stored, and entries stay for the activity's lifetime.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Created on first read with the support fragment manager; initView reads it when it attaches
     * the adapter to the pager.
     */
    public final Lazy pagerAdapter = CommonUtils.lazyInit(new AdapterInit());

    /**
     * Builds modeLabels on first read. Intrinsics.checkNotNullExpressionValue throws if a
     * getString call returned null.
     */
    private class LabelsInit extends Lambda implements Function0 {
        LabelsInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ArrayList modes = new ArrayList();
            Context ctx = ReminderActivity.this;
            String label0 = ctx.getString(R.string.interval);
            Intrinsics.checkNotNullExpressionValue(label0, AppHelper.decodeString("", ""));
            modes.add(label0);
            String label1 = ctx.getString(R.string.remind_fixed);
            Intrinsics.checkNotNullExpressionValue(label1, AppHelper.decodeString("", ""));
            modes.add(label1);
            return modes;
        }
    }

    private class PagesInit extends Lambda implements Function0 {
        PagesInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Order matters: position 0 must be the interval fragment and position 1 the
            // fixed-time fragment, because initView maps intervalMode to pages 0 and 1 and the tab
            // labels follow the same order.
            List pageList = new ArrayList();

            GuideIntervalFragment GuideIntervalFragment = new GuideIntervalFragment((CustomViewPager) findViewCached(R.id.modePage));
            pageList.add(GuideIntervalFragment);

            FixedReminderFragment FixedReminderFragment = new FixedReminderFragment((CustomViewPager) findViewCached(R.id.modePage));
            pageList.add(FixedReminderFragment);

            return pageList;
        }
    }

    private class AdapterInit extends Lambda implements Function0 {
        AdapterInit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            FragmentManager fm = ReminderActivity.this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, AppHelper.decodeString("", ""));
            return ReminderActivity.this.new ModePagerAdapter(fm);
        }
    }

    /**
     * Serves the fragments from getPages, so page count and order follow that two-entry list.
     * getItem hands out the list's existing instances rather than creating new ones.
     */
    public final class ModePagerAdapter extends FragmentPagerAdapter {
        public ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return ReminderActivity.this.getPages().size();
        }

        @Override
        public final Fragment getItem(int position) {
            return (Fragment) ReminderActivity.this.getPages().get(position);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_reminder;
    }

    /**
     * Copies the settings into fields and changes nothing on screen.
     */
    @Override
    public final void initData() {
        // Only mode 2 turns the reminder switch on; any other stored mode leaves it off.
        this.reminderSwitchOn = this.getPreferences().getReminderMode() == 2;
        this.intervalMode = this.getPreferences().getIntervalEnable();
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        KProperty<Object>[] properties = UserPreferences.propertyDelegates;
        // Each delegate is read with the KProperty at a fixed index of its class's property array:
        // 16 for notificationEnabled, 17 for reminderIntervalPref, and 12 in
        // WaterPlanPreferences.properties for weekDays.
        this.reminderEnabled = (Boolean) UserPreferences.notificationEnabled.getValue(userPreferences, properties[16]);
        this.soundName = this.getPreferences().getSoundEffect();
        WaterPlanPreferences waterPlanPreferences = this.getPreferences();
        this.remindDays = (String) WaterPlanPreferences.weekDays.getValue(waterPlanPreferences, WaterPlanPreferences.properties[12]);
        this.interval = ((Number) UserPreferences.reminderIntervalPref.getValue(userPreferences, properties[17])).intValue();

    }


    // Builds the short label for the selected reminder days
    public final String formatWeekdays(String raw) {
        // Splits raw on a separator and maps the resulting list to a label. An empty list gives
        // "", 7 entries give the everyday text, exactly 5 entries holding names 0 to 4 give the
        // workdays text, and exactly 2 holding names 5 and 6 give the weekend text. Otherwise each
        // entry is cut to its first three characters: one entry "Monday" gives "Mon", two give
        // "Mon,Fri", and three or more give the first two followed by a fixed suffix. Any
        // exception returns raw unchanged.
        try {
            ArrayList<String> weekList = new ArrayList<>();
            // A null raw throws here, and the catch then returns null.
            if(raw.length() > 0) {
                List list = StringsKt.split(raw, new String[]{AppHelper.decodeString("", "")}, false, 0);
                if(AppHelper.isNotNullOrEmpty((Collection)list)) {
                    weekList.addAll(list);
                }
            }

            // Entries are matched against these localized names, so the stored string must use the
            // same spelling as DefaultDataSeeder.weekdayNames. Names 0 to 4 count as workdays and
            // 5 to 6 as the weekend.
            ArrayList names = DefaultDataSeeder.weekdayNames(this);
            if(weekList.isEmpty()) {
                return "";
            } else if(weekList.size() == 7) {
                // Counts entries, not distinct days: seven entries with a repeat still read as
                // every day.
                String everyday = this.getResources().getString(R.string.occur_everyday);
                Intrinsics.checkNotNullExpressionValue(everyday, AppHelper.decodeString("", ""));
                return everyday;
            } else if(weekList.size() != 5 || !weekList.contains(names.get(0)) || !weekList.contains(names.get(1)) || !weekList.contains(names.get(2)) || !weekList.contains(names.get(3)) || !weekList.contains(names.get(4))) {
                // Reached when the five-workday test fails. The weekend test also needs exactly
                // two entries, so three days that include both weekend days fall through to the
                // abbreviation cases.
                if(weekList.size() == 2 && weekList.contains(names.get(5)) && weekList.contains(names.get(6))) {
                    String weekend = this.getResources().getString(R.string.weekend);
                    Intrinsics.checkNotNullExpressionValue(weekend, AppHelper.decodeString("", ""));
                    return weekend;
                } else if(weekList.size() == 1) {
                    // An entry shorter than three characters becomes an empty string instead of
                    // making substring throw.
                    String single = weekList.get(0).length() >= 3?weekList.get(0).substring(0, 3):"";
                    Intrinsics.checkNotNullExpressionValue(single, AppHelper.decodeString("", ""));
                    return single;
                } else if(weekList.size() == 2) {
                    String first = weekList.get(0).length() >= 3?weekList.get(0).substring(0, 3):"";
                    Intrinsics.checkNotNullExpressionValue(first, AppHelper.decodeString("", ""));
                    String second = weekList.get(1).length() >= 3?weekList.get(1).substring(0, 3):"";
                    Intrinsics.checkNotNullExpressionValue(second, AppHelper.decodeString("", ""));
                    return first + "" + "," + second;
                } else {
                    String first = weekList.get(0).length() >= 3?weekList.get(0).substring(0, 3):"";
                    Intrinsics.checkNotNullExpressionValue(first, AppHelper.decodeString("", ""));
                    String second = weekList.get(1).length() >= 3?weekList.get(1).substring(0, 3):"";
                    Intrinsics.checkNotNullExpressionValue(second, AppHelper.decodeString("", ""));
                    // Only the first two entries are spelled out; the rest are not listed, and a
                    // fixed suffix follows instead.
                    return first + "" + "," + second + AppHelper.decodeString("", "");
                }
            } else {
                String workdays = this.getResources().getString(R.string.workdays);
                Intrinsics.checkNotNullExpressionValue(workdays, AppHelper.decodeString("", ""));
                return workdays;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return raw;
        }
    }

    /** Runs from initActionBar, after initData has read the settings. */
    public final void initView() {
        // When notifications are off, API 33 and later get a runtime permission request with
        // request code 1. Lower API levels get no prompt here.
        final NotificationManagerCompat nm = NotificationManagerCompat.from(this);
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

        // Title, up arrow, colors and navigation handler are all skipped when the layout has no
        // R.id.toolbar view.
        final Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        if(toolbar != null) {
            this.setSupportActionBar(toolbar);
            ActionBar title = this.getSupportActionBar();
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
        ((CustomViewPager)this.findViewCached(R.id.modePage)).addOnPageChangeListener(new PageChangeListener(this));
        ((CustomViewPager)this.findViewCached(R.id.modePage)).setAdapter((ReminderActivity.ModePagerAdapter)this.pagerAdapter.getValue());
        ((MagicIndicator)this.findViewCached(R.id.modeTab)).setBackgroundResource(R.drawable.bg_tab_reminder);
        // With swipeEnabled set false above, pages change through the tab navigator and
        // setCurrentItem. IndicatorPageListener keeps the indicator in step with the pager.
        CommonNavigator title1 = new CommonNavigator((Context)this);
        title1.setAdapter(new TabAdapter(this));
        ((MagicIndicator)this.findViewCached(R.id.modeTab)).setNavigator(title1);
        MagicIndicator indicator = (MagicIndicator)this.findViewCached(R.id.modeTab);
        ((CustomViewPager)this.findViewCached(R.id.modePage)).addOnPageChangeListener(new IndicatorPageListener(indicator));

        // Row text size in sp. The sp_16 dimension is read in pixels and converted back by
        // Analytics.pxToSp, and any failure keeps the default of 16. The later setRightTextSize
        // call uses a literal 16, not this value.
        int textSizeInt = 16;
        try {
            Resources mTextSize = this.getResources();
            int pixelSize = mTextSize.getDimensionPixelSize(R.dimen.sp_16);
            textSizeInt = (int) Analytics.pxToSp(this, pixelSize);
        } catch (Exception e) {
        }


        // One non-clickable white group holding four rows in this order: stop toggle, sound,
        // remind days, smart skip.
        ArrayList list = new ArrayList();
        RowStyle group = new RowStyle();
        group.clickable = false;
        group.enabled = true;
        group.backgroundColor = R.color.white;
        ToggleRowItem stopRow = new ToggleRowItem();
        stopRow.title = R.string.reminder_stop;
        stopRow.checked = this.reminderEnabled;
        stopRow.titleSize = textSizeInt;
        stopRow.trailingSize = textSizeInt;
        // Flips the in-memory flag and enables the bottom button; the row's checked state was
        // seeded from reminderEnabled just above.
        stopRow.actionCallback = () -> { this.reminderEnabled = !this.reminderEnabled; this.updateButton(false); };
        group.addItem(stopRow);
        IconTextRowItem soundRow = new IconTextRowItem(R.id.reminder_sound);
        soundRow.title = R.string.sound_effects;
        // The subtitle is the map's text for the current soundName key, and onActivityResult
        // refreshes it the same way.
        soundRow.subtitle = (String) DefaultDataSeeder.buildKeyValueMap(this).get(this.soundName);
        soundRow.iconRes = R.drawable.ic_general_edit;
        soundRow.titleSize = textSizeInt;
        soundRow.trailingSize = textSizeInt;
        // Request code 201 is the one onActivityResult matches to read the chosen sound.
        soundRow.actionCallback = () -> this.startActivityForResult(new Intent(this, SoundEffectActivity.class), 201);
        group.addItem(soundRow);
        IconTextRowItem remindMeRow = new IconTextRowItem(R.id.reminder_remind_me);
        remindMeRow.title = R.string.reminder_remind_me;
        // Short label from formatWeekdays; for example, seven stored days show the everyday text.
        remindMeRow.subtitle = this.formatWeekdays(this.remindDays);
        remindMeRow.iconRes = R.drawable.ic_general_edit;
        remindMeRow.titleSize = textSizeInt;
        remindMeRow.trailingSize = textSizeInt;
        remindMeRow.actionCallback = this::showRemindDaysDialog;
        group.addItem(remindMeRow);
        IconTextRowItem smartSkipRow = new IconTextRowItem(R.id.reminder_smart_skip);
        smartSkipRow.title = R.string.reminder_smart_skip;
        smartSkipRow.subtitle = TimeUtils.getMinuteLabel(this, this.interval);
        smartSkipRow.iconRes = R.drawable.ic_general_edit;
        smartSkipRow.titleSize = textSizeInt;
        smartSkipRow.trailingSize = textSizeInt;
        smartSkipRow.actionCallback = new SwitchCallback(this, 10);
        group.addItem(smartSkipRow);
        list.add(group);
        ContainerView container = (ContainerView)this.findViewCached(R.id.settings_container);
        // Groups are assigned, then fonts, sizes and colors are set, and buildGroups runs last so
        // the rows are built with that styling.
        container.groups = list;
        Typeface typeface = ResourcesCompat.getFont(this, R.font.lato_regular);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setTitleStyle(typeface);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setSubTitleStyle(typeface);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setRightTextStyle(typeface);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setRightTextSize(16);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setTitleColor(R.color.black);
        ((ContainerView)this.findViewCached(R.id.settings_container)).setRightTextColor(R.color.text_gray);
        ((ContainerView)this.findViewCached(R.id.settings_container)).buildGroups();
        // Reads the interval preference again instead of using this.interval. Both come from the
        // same delegate, so the summary text matches the row's subtitle at setup.
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        KProperty<Object> intervalProperty = UserPreferences.propertyDelegates[17];
        this.updateSmartSkipText(TimeUtils.getMinuteLabel(this, ((Number) UserPreferences.reminderIntervalPref.getValue(userPreferences, intervalProperty)).intValue()));
        // updateReminderSwitch also calls updateButton(false), which does nothing here because
        // buttonDisabled is still false. The updateButton(true) below then puts the button in its
        // disabled state, so the screen opens with nothing to save.
        this.updateReminderSwitch(this.reminderSwitchOn);
        CustomViewPager modePage = (CustomViewPager)this.findViewCached(R.id.modePage);
        boolean isInterval = intervalMode;
        // Page index: 0 for interval mode, 1 for fixed mode.
        byte page = 0;
        if(!isInterval) {
            page = 1;
        }

        modePage.setCurrentItem(page);
        this.findViewCached(R.id.reminderView).setOnClickListener((View.OnClickListener)(new ReminderClickListener(this, 0)));
        this.updateButton(true);
        (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(this, 8), 500L);
        // The intent extra is optional; when it is absent, a fixed default is logged in its place.
        Intent intent = this.getIntent();
        String lessonName = intent.getStringExtra(AppHelper.decodeString("", ""));
        if (lessonName == null){
            lessonName = AppHelper.decodeString("", "");
        }
        Analytics.logEvent(AppHelper.decodeString("", ""), lessonName);
        // Static flag raised each time this screen is set up.
        AppHelper.showExactAlarmPrompt = true;
    }



    /**
     * Sets the switch, then drives visibility from its checked state. On shows the group and the
     * pager (VISIBLE = 0); off hides the group (GONE = 8) and makes the pager INVISIBLE (4), so
     * the pager keeps its space in the layout. The resulting state is copied to reminderSwitchOn
     * and the button is enabled.
     */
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


    /**
     * Last state given to updateButton. It starts false, so a first updateButton(false) changes
     * nothing and only true has an effect.
     */
    public boolean buttonDisabled;

    // Switches the bottom button between its disabled and clickable state
    public final void updateButton(boolean disable) {
        // Acts only on a change of state, so repeated calls with the same value leave the
        // background and listener alone.
        if(disable != this.buttonDisabled) {
            TextView button = (TextView)this.findViewCached(R.id.tv_btn);
            Resources resources = this.getResources();
            if(disable) {
                // Disabled: the disabled background is set and the click listener is removed, so
                // taps do nothing.
                button.setBackground(resources.getDrawable(R.drawable.bg_round_btn_disable));
                ((TextView)this.findViewCached(R.id.tv_btn)).setOnClickListener((View.OnClickListener)null);
            } else {
                // Enabled: the positive background is set and a DispatchClickListener with code 5
                // handles taps.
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
                // Throws if the container has no row for the sound row's id, before the subtitle
                // is rewritten and the groups rebuilt.
                Intrinsics.checkNotNull(row, AppHelper.decodeString("",""));
                ((IconTextRowItem)row).subtitle = (String) DefaultDataSeeder.buildKeyValueMap(this).get(this.soundName);
                ((ContainerView)this.findViewCached(R.id.settings_container)).buildGroups();
            }

            this.updateButton(false);
        }

    }

    /**
     * Returning false keeps Android from showing the menu, so the battery guide item appears only
     * while BatteryGuideHelper reports the guide is needed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.reminder_menu, menu);
        boolean needed = BatteryGuideHelper.isBatteryGuideNeeded(this);
        return needed;
    }

    /**
     * Runs on every resume: it clears paused and, once the guide is no longer needed, hides menu
     * group 0 on the toolbar.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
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
        // Throws on a null item. The battery guide item opens the guide, and the item is still
        // passed to the superclass handler afterwards.
        Intrinsics.checkNotNullParameter(item, AppHelper.decodeString("", ""));
        if(item.getItemId() == R.id.battery_guide) {
            BatteryGuideHelper.showGuide(this, AppHelper.decodeString("", ""));
        }

        return super.onOptionsItemSelected(item);
    }

    public final void updateSmartSkipText(String sub) {
        // Normalizes the number in the label, falling back to the label as given if that throws.
        // The result goes into the smart_skip format string and is rendered as HTML in
        // settings_text. The flags overload of Html.fromHtml needs API 24; older levels use the
        // one-argument form.
        Intrinsics.checkNotNullParameter(sub, AppHelper.decodeString("", ""));
        String str = sub;

        try {
            str = DefaultDataSeeder.normalizeNumber(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String formatted = getResources().getString(R.string.smart_skip, str);
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(formatted, 2);
        } else {
            spanned = Html.fromHtml(formatted);
        }
        ((TextView) findViewCached(R.id.settings_text))
                .setText(spanned);
    }


    // Looks up a view once and keeps it for later calls
    public final View findViewCached(int id) {
        // Keys are boxed ids. A miss is not stored, so an id absent from the layout is searched
        // again on each call and returns null, while callers cast and use the result directly.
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

    /**
     * Unchecked cast of the lazy pages list; the first call runs PagesInit.
     */
    public final List<Fragment> getPages() {
        return (List)this.pages.getValue();
    }

    public final WaterPlanPreferences getPreferences() {
        return (WaterPlanPreferences)this.preferences.getValue();
    }

    // The screen's state lives under one name each. Callers that use other names read these fields:
    // planActive = reminderSwitchOn, fixedMode and isFirstPage = intervalMode (page 0 is the interval page),
    // smartSkip = reminderEnabled (the stop-at-goal switch, UserPreferences property 16), reminderTypeName and
    // selectedDayStr = remindDays, reminderType, selectedIndex and mSkipTimes = interval (property 17),
    // tabTitles = modeLabels.

    public static final int defaultIndex = 0;
    public static final int DEFAULT_INT = 0;

    /** True while the screen is paused; the delayed interval-page refresh is skipped then. */
    public boolean paused;

    /**
     * Empty: views are fetched on demand through findViewCached.
     */
    @Override
    public final void findViews() {
    }

    /**
     * initView builds the whole screen here, not just the action bar.
     */
    @Override
    public final void initActionBar() {
        this.initView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
    }

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    /** Opens the list of weekdays on which reminders come. */
    public final void showRemindDaysDialog() {
        // The dialog gets the localized weekday names and the current remindDays string as its
        // starting selection; ReminderRemindMeCallback receives the choice.
        ListDialog dialog = new ListDialog(this, DefaultDataSeeder.weekdayNames(this), this.remindDays);
        dialog.listener = new ReminderRemindMeCallback(this);
        dialog.show();
    }

    /** A setting changed: the save button becomes clickable. */
    public final void saveReminder(boolean disable) {
        this.updateButton(disable);
    }

    /**
     * Same as saveReminder: true disables the bottom button and false enables it. This and
     * updateTabState only forward to updateButton.
     */
    public final void updateReminderState(boolean disable) {
        this.updateButton(disable);
    }

    public final void updateTabState(boolean disable) {
        this.updateButton(disable);
    }

    /**
     * This and findCachedView both forward to findViewCached and share its cache.
     */
    public final View getView(int id) {
        return this.findViewCached(id);
    }

    public final View findCachedView(int id) {
        return this.findViewCached(id);
    }

    /**
     * Same list as getPages.
     */
    public final List<Fragment> getFragments() {
        return this.getPages();
    }

    /**
     * The two tab titles from modeLabels, built on first call.
     */
    public final List getTabList() {
        return (List) this.modeLabels.getValue();
    }

    static {
        zero = 0;
    }
}
