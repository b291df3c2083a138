/*
 * The main screen hosts MainFragment, keeps the water-goal data in step with the database, shows
 * interstitial ads and handles text-to-speech voice-check results. initialize first runs an
 * integrity check that ends the flow on failure. It then attaches the fragment only if none is
 * current, copies goal, current-water and a flag from UserPreferences into the database's
 * GoalPrefs, and posts delayed tasks. It then shows or loads interstitials depending on whether
 * the app is visible and on intent extras. onNewIntent turns the int navigation extra into an
 * event-bus post, and it and initialize both pass the intent to handleIntentAction for the string
 * action extra. onActivityResult walks the engines held in the shared TtsEngineState one result at
 * a time and stores the chosen voices under "voice_config". onDestroy clears the banner-ad state
 * held in AppBannerAd.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import tts.TtsPreferences;

import navigation.TabController;
import app.fragment.TabSelector;
import navigation.TabSwitchListener;

import app.security.SignatureChecker;

import window.WindowHelper;

import kotlin.text.Charsets;

import app.util.CommonUtils;

import app.dao.UserPreferences;

import tts.TtsEngineState;
import tts.TtsManager;

import app.dialog2.BadgeDialog;

import app.history.MainFragment;

import database.AppDatabase;

import prefs.GoalPrefs;

import app.model.HistoryEvent;
import app.model.IntHolder;
import app.model.SettingEvent;
import app.model.TodayEvent;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import interstitial.InterstitialCallback;
import interstitial.InterstitialManager;
import interstitial.InterstitialShowListener;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.reflect.KProperty;

import app.background.DispatchTask;
import app.background.DelayedAchievementTask;

import bus.EventBus;

import debug.DebugFlags;

import app.support.BackgroundWatcherState;

import logging.AppLogger;

import app.helper.AppHelper;

import ads4.AppBannerAd;
import ads4.BannerAdController;
import ads4.InterstitialAdLoader;

import ads2.SequentialAdLoader;

import mediation.AdListenerInterface;

import app.log.Log2;

import ui.base.BaseActivity;

import presenter.Presenter;
import presenter.PresenterImpl;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class MainActivity extends BaseActivity {

    /**
     * Key of the int extra that selects the starting section; both initialize and onNewIntent read
     * it with a default of 0.
     */
    public static final String NAVIGATION_EXTRA = AppHelper.decodeString("", "");
    /** The tag that the main screen's deferred steps log under. */
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Picks the branch by event name. The first branch needs args[0] to be an Achievement and
     * shows its badge dialog; an empty args array shows nothing, and a non-Achievement argument
     * fails the cast. The second branch does nothing when no MainFragment is current.
     */
    @Override
    public final void onEvent(String event, Object... args) {
        if (Intrinsics.areEqual(event, AppHelper.decodeString("", ""))) {
            if (args.length != 0) {
                Object obj = args[0];
                Achievement achievement = (Achievement) obj;
                new BadgeDialog(this, achievement).showDelayed();
            }
        } else if (Intrinsics.areEqual(event, AppHelper.decodeString("", ""))) {
            MainFragment mainFragment = (MainFragment) getCurrentFragment();
            if (mainFragment != null) {
                mainFragment.startAchievementEvent(new IntHolder(0));
            }
        }
    }

    @Override
    public final void initialize() {
        String str = null;
        // Integrity check: fails when the stored data does not match the expected bytes.
        try {
            // Takes the 31 characters at offsets 784 to 814; a shorter block throws, and the catch
            // below treats that as a failed check.
            String signature = SignatureChecker.readSignatureBlock(this).substring(784, 815);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "".getBytes(charset);
            // The clock's parity picks the comparison. On even milliseconds only bytes 0..end are
            // compared, where end is random in [0, length/2); for 31 bytes that is 0..14. On odd
            // milliseconds the whole arrays are compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                int end = SignatureChecker.random.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > end) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only when the loop
                        // passes end with no mismatch; a mismatch sets 16, the XOR is non-zero,
                        // and the check fails.
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        WindowHelper.setup(this);
        CommonUtils.setFullscreenLayout(this);
        // 0 when the extra is absent; the value becomes the fragment's argument below.
        int intExtra = getIntent().getIntExtra(NAVIGATION_EXTRA, 0);
        // The fragment is built only when none is current, so an existing MainFragment is kept
        // rather than replaced.
        if (getCurrentFragment() == null) {
            MainFragment.Companion.getClass();
            Bundle bundle = new Bundle();
            bundle.putInt(AppHelper.decodeString("", ""), intExtra);
            MainFragment mainFragment = new MainFragment();
            mainFragment.setArguments(bundle);
            TabController tabController = this.tabController;
            TabSelector tabSelector = tabController.tabSelector;
            FragmentManager supportFragmentManager = tabController.activity.getSupportFragmentManager();
            tabSelector.getClass();
            tabSelector.execute(supportFragmentManager, new TabSwitchListener(tabSelector, mainFragment, supportFragmentManager));
        }
        // Runs after the fragment request; if no MainFragment is current yet, the action branches
        // find null and skip the fragment call.
        handleIntentAction(getIntent());
        // Copies the daily goal and current water amount into the database singleton's GoalPrefs
        // so both hold the same values.
        AppDatabase.Companion companion = AppDatabase.Companion;
        AppDatabase appDatabase = companion.getInstance(this);
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        int dailyGoal = userPreferences.getDailyGoal();
        GoalPrefs goalPrefs = appDatabase.goalPrefs;
        goalPrefs.setDailyGoal(dailyGoal);
        goalPrefs.setCurrentWater(userPreferences.getCurrentWater());
        AppDatabase appDatabase2 = companion.getInstance(this);
        // The value read through the notificationEnabled delegate at index 16 is stored with
        // setLocaleSwitched; the two names are used as they stand.
        KProperty<Object> localeProperty = UserPreferences.propertyDelegates[16];
        boolean localeSwitched = (Boolean) UserPreferences.notificationEnabled.getValue(userPreferences, localeProperty);
        appDatabase2.goalPrefs.setLocaleSwitched(localeSwitched);
        // DispatchTask runs one second later on the main thread, after the fragment and preference
        // steps above.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, 7), 1000L);
        // When the app is visible a cached interstitial is shown; otherwise a
        // DelayedAchievementTask is posted after 100 ms, and only when the intent's string extra
        // matches.
        if (BackgroundWatcherState.appVisible) {
            InterstitialManager interstitialManager = InterstitialManager.getInstance();
            interstitialManager.getClass();
            Context applicationContext = getApplicationContext();
            try {
                if (interstitialManager.interstitialAd != null) {
                    InterstitialCallback interstitialCallback = interstitialManager.callback;
                    if (interstitialCallback != null) {
                        // The callback hears onAdShowing before show() is called.
                        interstitialCallback.onAdShowing();
                    }
                    interstitialManager.interstitialAd.show(this, new InterstitialShowListener(interstitialManager, applicationContext));
                } else {
                    // With no cached ad the callback is told onAdFailed, so it hears a failure
                    // both here and when show() throws below.
                    InterstitialCallback interstitialCallback = interstitialManager.callback;
                    if (interstitialCallback != null) {
                        AppHelper.decodeString("", "");
                        interstitialCallback.onAdFailed();
                    }
                }
            } catch (Throwable th) {
                AppLogger.getInstance().getClass();
                AppLogger.logError(th);
                InterstitialCallback interstitialCallback = interstitialManager.callback;
                if (interstitialCallback != null) {
                    AppHelper.decodeString("", "");
                    th.getMessage();
                    interstitialCallback.onAdFailed();
                }
            }
        } else {
            Intent intent = getIntent();
            if (Intrinsics.areEqual(intent != null ? intent.getStringExtra(AppHelper.decodeString("", "")) : null, AppHelper.decodeString("", ""))) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAchievementTask(this, 10), 100L);
            }
        }
        Intent intent2 = getIntent();
        // str is still null here, so a null intent compares null against the expected value.
        if (Intrinsics.areEqual(intent2 != null ? intent2.getStringExtra(AppHelper.decodeString("", "")) : str, AppHelper.decodeString("", ""))) {
            Lazy loaderLazy = InterstitialAdLoader.instance;
            // Loads and shows an interstitial only when one is available and the darkModeEnabled
            // value (delegate index 29) is false.
            if (((InterstitialAdLoader) loaderLazy.getValue()).isAdAvailable(this)) {
                UserPreferences userPreferences2 = UserPreferences.INSTANCE;
                userPreferences2.getClass();
                KProperty<Object> darkModeProperty = UserPreferences.propertyDelegates[29];
                if (!(Boolean) UserPreferences.darkModeEnabled.getValue(userPreferences2, darkModeProperty)) {
                    InterstitialAdLoader.loadAndShow((InterstitialAdLoader) loaderLazy.getValue(), this);
                }
            }
        }
    }

    /**
     * Handles only request codes 1002 and 1003, which carry a voice-data check. 1002 also means
     * "check the default engine", and TtsEngineState.index marks the engine being tried. On
     * failure the next engine is checked, and its result comes back through this method. super
     * runs for every request code.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        TtsManager ttsManager = TtsManager.getInstance(this);
        ttsManager.getClass();
        if (i == 1003 || i == 1002) {
            int success = 0;
            int checkDefault = i == 1002 ? 1 : 0;
            JSONObject jSONObject = new JSONObject();
            TtsPreferences pickerValues = TtsPreferences.instance;
            String str;
            // Result code 1 is TextToSpeech.Engine.CHECK_VOICE_DATA_PASS; any other code writes a
            // "failed" voice_config.
            if (i2 == 1) {
                SharedPreferences preferences = pickerValues.getPreferences();
                // Once has_checked_default_engine is stored as true, the default-engine matching
                // below is skipped and any voice list counts as success.
                if (preferences != null ? preferences.getBoolean("has_checked_default_engine", false) : false) {
                    checkDefault = 0;
                }
                TextToSpeech.EngineInfo engineInfo;
                // engineInfo is the engine under test, or null when not checking the default
                // engine or when index is past the end of the list.
                if (checkDefault != 0 && TtsEngineState.get().index < TtsEngineState.get().engines.size()) {
                    engineInfo = (TextToSpeech.EngineInfo) TtsEngineState.get().engines.get(TtsEngineState.get().index);
                } else {
                    engineInfo = null;
                }
                // With code 1 the intent must be non-null. A missing voice list leaves success at
                // 0, so only the loading is hidden and the tip is shown below.
                ArrayList serializableExtra = (ArrayList) intent.getSerializableExtra("availableVoices");
                if (serializableExtra != null) {
                    JSONArray jSONArray = new JSONArray();
                    Locale locale = getResources().getConfiguration().locale;
                    int localeMatched = 0;
                    for (String voice : (ArrayList<String>) serializableExtra) {
                        if (voice == null) {
                            continue;
                        }
                        // For example, "en-US" splits into ["en","US"]. Only two-part entries are
                        // matched, by display language, against the device locale, here
                        // Locale("en") against the current locale.
                        String[] voiceStr = voice.split("-");
                        if (checkDefault != 0 && voiceStr != null && voiceStr.length == 2) {
                            Locale voiceLocale = new Locale(voiceStr[0]);
                            if (locale != null
                                    && TextUtils.equals(locale.getDisplayLanguage(), voiceLocale.getDisplayLanguage())) {
                                localeMatched = 1;
                            }
                        }
                        // Adds the voice only if no equal language/region entry is in the list yet.
                        int j = 0;
                        while (true) {
                            checkNext: {
                                int found;
                                try {
                                    // An entry counts as a duplicate only with the same part count
                                    // and equal parts, with at most the first two parts compared.
                                    // A mismatch jumps to the next index; reaching the end, or a
                                    // JSON error, appends the voice.
                                    if (j < jSONArray.length()) {
                                        String[] split = jSONArray.getString(j).split("-");
                                        if (split.length != voiceStr.length) {
                                            break checkNext;
                                        }
                                        if (split.length == 1) {
                                            if (!split[0].equals(voiceStr[0])) {
                                                break checkNext;
                                            }
                                        } else {
                                            if (split.length <= 1 || !split[0].equals(voiceStr[0])) {
                                                break checkNext;
                                            }
                                            if (!split[1].equals(voiceStr[1])) {
                                                break checkNext;
                                            }
                                        }
                                        found = 1;
                                    } else {
                                        found = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    found = 0;
                                }
                                if (found == 0) {
                                    jSONArray.put(voice);
                                }
                                break;
                            }
                            j++;
                        }
                    }
                    // When checking the default engine, success needs a locale match and an engine
                    // whose name differs from the tested literal. A match on an engine whose name
                    // equals it is saved in TtsEngineState as a fallback (voices, label,
                    // voicesFound).
                    if (checkDefault != 0 && (localeMatched == 0 || engineInfo == null || TextUtils.equals(engineInfo.name, ""))) {
                        if (localeMatched != 0 && engineInfo != null && TextUtils.equals(engineInfo.name, "")) {
                            TtsEngineState.get().voicesFound = true;
                            TtsEngineState.get().label = engineInfo.label;
                            TtsEngineState.get().voices = jSONArray;
                        }
                        success = 0;
                    } else {
                        success = 1;
                    }
                    if (success == 0) {
                        // Unless this is the last engine, the index moves on and checkTtsData
                        // starts a new check, whose result returns to this method.
                        if (TtsEngineState.get().index < TtsEngineState.get().engines.size() - 1) {
                            TtsEngineState.get().index++;
                            ttsManager.checkTtsData(this, ((TextToSpeech.EngineInfo) TtsEngineState.get().engines.get(TtsEngineState.get().index)).name, true, true);
                        } else if (TtsEngineState.get().index == TtsEngineState.get().engines.size() - 1) {
                            // At the last engine, a saved fallback turns the result into success
                            // with the fallback's voices and label.
                            if (TtsEngineState.get().voicesFound) {
                                jSONArray = TtsEngineState.get().voices;
                                if (engineInfo != null) {
                                    engineInfo.name = "";
                                    engineInfo.label = TtsEngineState.get().label;
                                }
                                success = 1;
                            } else {
                                // Without a fallback, the engine state is reset and the device's
                                // default engine name and label are stored instead.
                                TtsEngineState.get().index = 0;
                                TtsEngineState.get().engines.clear();
                                // A throwaway TextToSpeech with no listener is used only to read
                                // the engine list and default, and is shut down at once.
                                TextToSpeech textToSpeech = new TextToSpeech(this, null);
                                List<TextToSpeech.EngineInfo> engines = textToSpeech.getEngines();
                                TextToSpeech.EngineInfo findEngine = TtsManager.findEngine(textToSpeech.getDefaultEngine(), engines);
                                if (findEngine != null) {
                                    String str3 = findEngine.name;
                                    pickerValues.setEngineLabel(findEngine.label);
                                    pickerValues.setEngineName(str3);
                                }
                                textToSpeech.shutdown();
                                SharedPreferences preferences2 = pickerValues.getPreferences();
                                // Missing preferences count as "not yet shown", so the not-hear
                                // dialog appears once and the flag then blocks repeats.
                                if (preferences2 != null
                                        ? !preferences2.getBoolean("has_show_tts_not_available_dialog", false) : true) {
                                    TtsManager.getInstance(this).showNotHearDialog();
                                    pickerValues.putBoolean(pickerValues.getPreferences(), "has_show_tts_not_available_dialog", true);
                                }
                            }
                        }
                    }
                    if (success == 0) {
                        success = 0;
                    } else {
                        // Success stores {"result":"success","data":<voice array>} and the
                        // engine's name and label. The old engine is released before getTts builds
                        // a new one, with dialogsSuppressed set so no tip follows.
                        try {
                            jSONObject.put("result", "success");
                            jSONObject.put("data", jSONArray.toString());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        if (engineInfo != null) {
                            String str4 = engineInfo.name;
                            pickerValues.setEngineLabel(engineInfo.label);
                            pickerValues.setEngineName(str4);
                        }
                        ttsManager.release();
                        TtsManager.getInstance(this).dialogsSuppressed = true;
                        ttsManager.getTts();
                        str = jSONObject.toString();
                        pickerValues.putString("voice_config", pickerValues.getPreferences(), str);
                    }
                }
            } else {
                try {
                    jSONObject.put("result", "failed");
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                success = 0;
                str = jSONObject.toString();
                pickerValues.putString("voice_config", pickerValues.getPreferences(), str);
            }
            // Each failure, including one that only moved on to the next engine, hides the
            // loading; the no-engine tip appears only if dialogs are not suppressed.
            if (success == 0) {
                ttsManager.hideLoading();
                if (!ttsManager.dialogsSuppressed) {
                    ttsManager.showNoEngineTip(this, true);
                }
            } else {
                ttsManager.getTts();
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Clears the shared banner state after super so that AppBannerAd keeps no reference to this
     * activity. The pending ad is destroyed only when it is a different object from the current
     * one, so one ad is never destroyed twice. An exception is logged and the rest of the reset is
     * skipped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BannerAdController bannerAdController = AppBannerAd.INSTANCE;
        String str = BannerAdController.logTag;
        AppHelper.decodeString("", "");
        try {
            SequentialAdLoader sequentialAdLoader = bannerAdController.adHolder;
            if (sequentialAdLoader != null) {
                AdListenerInterface adListenerInterface = sequentialAdLoader.currentAd;
                if (adListenerInterface != null) {
                    adListenerInterface.destroy(this);
                }
                AdListenerInterface adListenerInterface2 = sequentialAdLoader.pendingAd;
                if (adListenerInterface2 != null && sequentialAdLoader.currentAd != adListenerInterface2) {
                    adListenerInterface2.destroy(this);
                }
                sequentialAdLoader.callback = null;
                sequentialAdLoader.activity = null;
                bannerAdController.adHolder = null;
            }
            bannerAdController.adView = null;
            // Resets the controller's flags for the next banner: firstShow true, and attached and
            // loading false.
            bannerAdController.firstShow = true;
            bannerAdController.attached = false;
            bannerAdController.loading = false;
            Log2.tag(str).verbose(AppHelper.decodeString("", ""));
            AppBannerAd.containerLayout = null;
            AppBannerAd.bannerLayout = null;
            AppBannerAd.currentActivity = null;
            AppBannerAd.bannerShowing = false;
        } catch (Exception e) {
            e.printStackTrace();
            Log2.tag(str).verbose(AppHelper.decodeString("", "") + e);
        }
    }

    public MainActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onReady() {
        super.onReady();
    }

    @Override
    public final Presenter createPresenter() {
        return new PresenterImpl();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initAds() {
        DebugFlags.Config config = new DebugFlags.Config();
        config.key = AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        config.value = 11;
        try {
            DebugFlags.init(this, config);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final String[] getRequiredPermissions() {
        return new String[]{AppHelper.decodeString("", ""), AppHelper.decodeString("", "")};
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setIntent makes later getIntent calls see this intent. Values 0 to 3 post Today, History,
     * IntHolder(1) and Setting events; other values, a null intent or no current fragment post
     * nothing. handleIntentAction still runs in every case.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Integer valueOf;
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            valueOf = Integer.valueOf(intent.getIntExtra(NAVIGATION_EXTRA, 0));
        } else {
            valueOf = null;
        }
        MainFragment mainFragment = (MainFragment) getCurrentFragment();
        if (mainFragment != null) {
            if (valueOf != null && valueOf.intValue() == 0) {
                EventBus.getInstance().post(new TodayEvent());
            } else if (valueOf != null && valueOf.intValue() == 1) {
                EventBus.getInstance().post(new HistoryEvent());
            } else {
                if (valueOf != null && valueOf.intValue() == 2) {
                    EventBus.getInstance().post(new IntHolder(1));
                } else if (valueOf != null && valueOf.intValue() == 3) {
                    EventBus.getInstance().post(new SettingEvent());
                }
            }
        }
        handleIntentAction(intent);
    }

    @Override
    public final void applyTheme() {
        CommonUtils.setTransparentStatusBar(this);
    }

    /**
     * The hash codes only preselect a branch; equals confirms the match before anything runs. Two
     * branches start a Today event on the current fragment, and the 759553291 branch also
     * refreshes reminders through the database's reminder manager. The 63347004 branch only
     * compares and has no effect. A null intent or extra does nothing.
     */
    public final void handleIntentAction(Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra(AppHelper.decodeString("", ""));
        } else {
            stringExtra = null;
        }
        if (stringExtra != null) {
            int hashCode = stringExtra.hashCode();
            if (hashCode != 63347004) {
                if (hashCode != 759553291) {
                    if (hashCode == 1899858902 && stringExtra.equals(AppHelper.decodeString("", ""))) {
                        MainFragment mainFragment = (MainFragment) getCurrentFragment();
                        if (mainFragment != null) {
                            mainFragment.startTodayEvent(new TodayEvent());
                        }
                    }
                } else if (stringExtra.equals(AppHelper.decodeString("", ""))) {
                    MainFragment mainFragment2 = (MainFragment) getCurrentFragment();
                    if (mainFragment2 != null) {
                        mainFragment2.startTodayEvent(new TodayEvent());
                    }
                    AppDatabase.Companion.getInstance(this).getReminderManager().refreshReminders();
                }
            } else {
                stringExtra.equals(AppHelper.decodeString("", ""));
            }
        }
    }
}
