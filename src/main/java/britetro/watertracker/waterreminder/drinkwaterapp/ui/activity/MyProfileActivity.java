/*
 * Builds the profile screen after one integrity check of the same form as the policy screen. It
 * fills a single settings group with five editable rows: nickname, gender, weight, exercise
 * frequency and weather. The group goes into a ContainerView read through a delegate, which is
 * then styled and built, and the daily goal and its recommend badge are shown. Row subtitles come
 * from getFieldValue, which reads UserPreferences' reminder message as a four-part string and
 * decides from the part at a row's position whether to show the saved preference.
 * updateProfileField rewrites that part for an edited row. refreshDailyGoal recomputes the goal
 * and stores the advised value when recommendation is on.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import renbezo.view.ViewClickDispatcher;

import app.background.DispatchingCallback;
import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.dispatch.SwitchCallback;
import app.handlers.SwitchClickListener;
import app.ui.LazyDelegate;
import app.ui.LazyInitializer;
import app.ui.ActivityViewFinder;
import app.ui.rows.IconTextRowItem;
import app.ui.rows.RowStyle;
import app.util.CommonUtils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.Analytics;

import kotlin.collections.CollectionsKt;

import callbacks.ActivityAction;

import app.helper.AppHelper;

import com.zj.lib.setting.view.ContainerView;

import window.WindowHelper;

import androidx.core.content.res.ResourcesCompat;

import check.IntegrityChecker;



import weight.tracking.WeightPreferences;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class MyProfileActivity extends BaseToolbarActivity {
    /**
     * Holds the one KProperty that getContainerView passes to containerViewDelegate.getValue; the
     * static block below creates it.
     */
    public static final KProperty<Object>[] properties;
    public final LinkedHashMap viewCache;

    /**
     * Wraps a LazyInitializer holding R.id.my_profile_container and ActivityViewFinder.INSTANCE.
     * Every getContainerView call reads through it.
     */
    public final LazyDelegate containerViewDelegate;

    static {
        KProperty[] propertyArray = new KProperty[1];
        PropertyReference1Impl containerViewProperty = new PropertyReference1Impl(MyProfileActivity.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        propertyArray[0] = containerViewProperty;
        properties = propertyArray;
    }

    public MyProfileActivity() {
        this.containerViewDelegate = new LazyDelegate<>(new LazyInitializer(R.id.my_profile_container, ActivityViewFinder.INSTANCE));
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void initData() {
        // Compares a slice of an integrity token with the expected bytes; any mismatch aborts.
        try {
            String token = IntegrityChecker.getToken(this).substring(811, 842);
            Intrinsics.checkNotNullExpressionValue(token, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = token.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // An even millisecond checks a random prefix of the 31-byte slice, indices 811 through
            // 841. An odd millisecond compares the whole arrays.
            if (System.currentTimeMillis() % 2 == 0) {
                int limit = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }

                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }

                    ++index;
                }

                // The XOR with 0x8000000 is zero only on the no-mismatch path. A mismatch leaves
                // 16 and triggers onTampered, and the resulting throw null is caught and repeated
                // by the catch.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    throw null;
                }
            }
            else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }

        WindowHelper.setup(this);
        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        CommonUtils.addStatusBarPadding((ConstraintLayout)this.findCachedView(R.id.cl_root));
        ((ImageView)this.findCachedView(R.id.iv_back)).setOnClickListener((View.OnClickListener)(new ViewClickDispatcher(this, 5)));
        ArrayList<RowStyle> groups = new ArrayList<>();
        // 16 is kept when reading the dimension or converting it throws.
        int textSize = 16;
        try {
            // Converts the pixel size of R.dimen.sp_16 with Analytics.pxToSp and truncates the
            // result to int. The same size is used for each row's title and trailing text.
            textSize = (int)Analytics.pxToSp(this, this.getResources().getDimensionPixelSize(R.dimen.sp_16));
        }
        catch(Exception ignored) {
            // keeps the default size
        }

        RowStyle group = new RowStyle();
        group.showDivider = true;
        group.showDivider = true;
        IconTextRowItem row = new IconTextRowItem(R.id.profile_nickname);
        // The nickname subtitle is read straight from UserPreferences' delegate at index 5, so
        // unlike the other four rows it does not pass through getFieldValue's checks.
        row.subtitle = (String)UserPreferences.nicknameDelegate.getValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[5]);
        row.iconRes = R.drawable.ic_general_edit;
        row.title = R.string.nickname;
        row.titleSize = textSize;
        row.trailingSize = textSize;
        row.actionCallback = new SwitchCallback(this, 9);
        group.addItem(row);
        row = new IconTextRowItem(R.id.profile_gender);
        row.subtitle = this.getFieldValue(R.id.profile_gender);
        row.iconRes = R.drawable.ic_general_edit;
        row.title = R.string.gender;
        row.titleSize = textSize;
        row.trailingSize = textSize;
        row.actionCallback = new ActivityAction(this, 14);
        group.addItem(row);
        row = new IconTextRowItem(R.id.profile_weight);
        row.subtitle = this.getFieldValue(R.id.profile_weight);
        row.iconRes = R.drawable.ic_general_edit;
        row.title = R.string.weight;
        row.titleSize = textSize;
        row.trailingSize = textSize;
        row.actionCallback = new DispatchingCallback(this, 16);
        group.addItem(row);
        row = new IconTextRowItem(R.id.profile_exercise_frequency);
        row.subtitle = this.getFieldValue(R.id.profile_exercise_frequency);
        row.iconRes = R.drawable.ic_general_edit;
        row.title = R.string.select_number_title;
        row.titleSize = textSize;
        row.trailingSize = textSize;
        row.actionCallback = new ActivityAction(this, 6);
        group.addItem(row);
        row = new IconTextRowItem(R.id.profile_weather);
        row.subtitle = this.getFieldValue(R.id.profile_weather);
        row.iconRes = R.drawable.ic_general_edit;
        row.title = R.string.weather;
        row.titleSize = textSize;
        row.trailingSize = textSize;
        row.actionCallback = new ActivityAction(this, 13);
        group.addItem(row);
        // All five rows sit in one group, and it is the only entry in groups.
        groups.add(group);
        ContainerView containerView = this.getContainerView();
        containerView.groups = groups;
        // No container-wide row listener is set; each row carries its own actionCallback.
        containerView.rowListener = null;
        Typeface typeface = ResourcesCompat.getFont(this, R.font.lato_regular);
        this.getContainerView().setTitleStyle(typeface);
        this.getContainerView().setSubTitleStyle(typeface);
        this.getContainerView().setRightTextStyle(typeface);
        this.getContainerView().setRightTextSize(16);
        this.getContainerView().setTitleColor(R.color.black);
        this.getContainerView().setRightTextColor(R.color.text_gray);
        // buildGroups is called last, after the groups and every style setter have been applied to
        // the container.
        this.getContainerView().buildGroups();
        ((TextView)this.findCachedView(R.id.tv_daily_goal)).setText((CharSequence)UnitFormatter.goalText(this));
        TextView recommendView = (TextView)this.findCachedView(R.id.tvRecommend);
        // 0 is View.VISIBLE and 8 is View.GONE, so the badge shows only while the recommend flag
        // is set.
        int recommendVisibility = UserPreferences.INSTANCE.isDailyGoalRecommend() ? 0 : 8;
        recommendView.setVisibility(recommendVisibility);
        ((ConstraintLayout)this.findCachedView(R.id.cl_daily_goal)).setOnClickListener((View.OnClickListener)(new SwitchClickListener(this, 4)));
        // When the intent lacks this extra, a decoded default replaces it, so the analytics call
        // never receives null.
        String source = this.getIntent().getStringExtra(AppHelper.decodeString("", ""));
        if (source == null) {
            source = AppHelper.decodeString("", "");
        }

        Analytics.logEventWithValue(AppHelper.decodeString("", ""), source);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    /**
     * Only forwards to findCachedView, with the same caching and null behavior.
     */
    public final View getView(int id) {
        return findCachedView(id);
    }

    /**
     * Looks in viewCache first and falls back to findViewById. Only non-null views are stored, so
     * an absent id returns null and is searched again each time.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Object cached = cache.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            if (found != null) {
                cache.put(id, found);
                cached = found;
            }
        }

        return ((View)cached);
    }

    /**
     * Each call reads through the delegate with the single stored property.
     */
    public final ContainerView getContainerView() {
        KProperty<Object> property = MyProfileActivity.properties[0];
        return (ContainerView)this.containerViewDelegate.getValue(this, property);
    }

    /**
     * showAll is 1 when the reminder message equals either of two decoded values, and then the
     * row's preference is always shown. Otherwise the message is split into parts, and a row shows
     * its preference only if its part matches a decoded marker: index 0 for gender, 1 for weight,
     * 2 for exercise and 3 for weather. If the part does not match, the value stays "". Any
     * exception returns "".
     */
    public final String getFieldValue(int rowId) {
        try {
            String value = "";
            int showAll;
            if (!Intrinsics.areEqual(UserPreferences.INSTANCE.getReminderMessage(), AppHelper.decodeString("", ""))
                    && !Intrinsics.areEqual(UserPreferences.INSTANCE.getReminderMessage(), AppHelper.decodeString("", ""))) {
                showAll = 0;
            }
            else {
                showAll = 1;
            }

            // Limit 0 in Kotlin's split means no limit on the number of parts.
            List parts = StringsKt.split(UserPreferences.INSTANCE.getReminderMessage(), new String[]{AppHelper.decodeString("", "")}, false, 0);
            // The default split applies only when showAll is 0, because with showAll at 1 the
            // checks below short-circuit and never read parts.
            if (parts.size() != 4 && showAll == 0) {
                parts = StringsKt.split(AppHelper.decodeString("", ""), new String[]{AppHelper.decodeString("", "")}, false, 0);
            }

            switch(rowId) {
                case R.id.profile_exercise_frequency: {
                    if (showAll == 0 && !Intrinsics.areEqual(parts.get(2), AppHelper.decodeString("", ""))) {
                        break;
                    }

                    // The stored frequency is an index into frequencyNames. An out-of-range value
                    // throws, and the catch returns "". The gender and weather rows work the same
                    // way.
                    value = DefaultDataSeeder.frequencyNames(this)[UserPreferences.INSTANCE.getExerciseFrequency()];
                    break;
                }
                case R.id.profile_gender: {
                    if (showAll == 0 && !Intrinsics.areEqual(parts.get(0), AppHelper.decodeString("", ""))) {
                        break;
                    }

                    value = DefaultDataSeeder.genderNames(this)[UserPreferences.INSTANCE.getUserGender()];
                    break;
                }
                case R.id.profile_weather: {
                    if (showAll == 0 && !Intrinsics.areEqual(parts.get(3), AppHelper.decodeString("", ""))) {
                        break;
                    }

                    value = DefaultDataSeeder.climateNames(this)[UserPreferences.INSTANCE.getWeather()];
                    break;
                }
                case R.id.profile_weight: {
                    if (showAll == 0 && !Intrinsics.areEqual(parts.get(1), AppHelper.decodeString("", ""))) {
                        break;
                    }

                    value = WeightPreferences.getFormattedWeight();
                    break;
                }
                default:
                    break;
            }

            return value;
        }
        catch(Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Acts only under the same two-value test that sets showAll in getFieldValue. It calls
     * updateDailyGoal, and when recommendation is on it displays getDailyGoalAdvice2, shows the
     * badge, saves that advice as the daily goal and tracks an event.
     */
    public static final void refreshDailyGoal(MyProfileActivity activity) {
        if (Intrinsics.areEqual(UserPreferences.INSTANCE.getReminderMessage(), AppHelper.decodeString("", ""))
                || (Intrinsics.areEqual(UserPreferences.INSTANCE.getReminderMessage(), AppHelper.decodeString("", "")))) {
            DefaultDataSeeder.updateDailyGoal();
            if (UserPreferences.INSTANCE.isDailyGoalRecommend()) {
                ((TextView)activity.findCachedView(R.id.tv_daily_goal)).setText((CharSequence)UnitFormatter.formatAmount(activity, UserPreferences.INSTANCE.getDailyGoalAdvice2()));
                ((TextView)activity.findCachedView(R.id.tvRecommend)).setVisibility(0);
                UserPreferences.INSTANCE.setDailyGoal(UserPreferences.INSTANCE.getDailyGoalAdvice2());
                Analytics.getInstance().track(AppHelper.decodeString("", ""));
            }
        }
    }

    /**
     * Runs only when the message matches neither value in the test used by refreshDailyGoal. It
     * copies the split parts into a mutable list, falls back to a default four-part string when
     * the count is not 4, and sets the edited row's part with the same index mapping as
     * getFieldValue. For example, a weight edit sets index 1. An unknown row id leaves the parts
     * unchanged but still saves them. An exception is printed and leaves the stored message as it
     * was.
     */
    public static final void updateProfileField(MyProfileActivity activity, int rowId) {
        try {
            if (!Intrinsics.areEqual(UserPreferences.INSTANCE.getReminderMessage(), AppHelper.decodeString("", "")) && !Intrinsics.areEqual(UserPreferences.INSTANCE.getReminderMessage(), AppHelper.decodeString("", ""))) {
                ArrayList parts = new ArrayList(StringsKt.split(UserPreferences.INSTANCE.getReminderMessage(), new String[]{AppHelper.decodeString("", "")}, false, 0));
                if (parts.size() != 4) {
                    parts = new ArrayList(StringsKt.split(AppHelper.decodeString("", ""), new String[]{AppHelper.decodeString("", "")}, false, 0));
                }

                switch(rowId) {
                    case R.id.profile_exercise_frequency: {
                        parts.set(2, AppHelper.decodeString("", ""));
                        break;
                    }
                    case R.id.profile_gender: {
                        parts.set(0, AppHelper.decodeString("", ""));
                        break;
                    }
                    case R.id.profile_weather: {
                        parts.set(3, AppHelper.decodeString("", ""));
                        break;
                    }
                    case R.id.profile_weight: {
                        parts.set(1, AppHelper.decodeString("", ""));
                        break;
                    }
                    default:
                        break;
                }

                // Joins with a decoded separator, an empty prefix and postfix, and limit -1,
                // meaning no truncation. The "..." marker is only used when a limit cuts the list.
                UserPreferences.INSTANCE.setReminderMessage(CollectionsKt.joinToString(parts, AppHelper.decodeString("", ""), "", "", -1, "...", null));
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
