/*
 * Runs the app's startup screen. initViews starts default-data seeding on first run, bumps the
 * launch counter and sends a consent-info update request. initData checks Decoder.a, then a slice
 * of the signing data. It then adjusts the window and checks free storage, and finally requests
 * notification permission and schedules DispatchTask after a delay. windowFocused is the state
 * shared with WindowFocusWaiter: onWindowFocusChanged writes it and the waiter polls it before
 * leaving the splash. getLayoutId also sets window features, so it has to be called before the
 * layout is applied.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import analytics.Analytics;
import app.background.DispatchTask;
import app.consent.ConsentCallback;
import app.consent.ConsentManager;
import app.consent.ConsentUpdateFailureHandler;
import app.consent.ConsentUpdateSuccessHandler;
import app.dao.DefaultDataSeeder;
import app.dao.InitTask;
import app.dao.UserPreferences;
import app.dialogs.DismissClickListener;
import app.dialogs.ReinstallClickListener;
import app.guard.IntegrityInitializer;
import app.handlers.SplashExitClickListener;
import app.helper.AppHelper;
import logging.AppLogger;
import app.analytics.AnalyticsLogger;
import com.chibatching.kotpref.pref.AbstractPref;
import app.security.SignatureChecker;
import app.support.BackgroundWatcherState;
import app.support.StartupHelper;
import ui.base.BaseToolbarActivity;

import ads4.AppBannerAd;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import ltd.easyhealth.decode.Decoder;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class SplashActivity extends BaseToolbarActivity {

    public static final int DEFAULT_CODE;
    /**
     * Marked volatile so that a loop polling it from another thread sees each change made by
     * onWindowFocusChanged.
     */
    public volatile boolean windowFocused;

    @Override
    public final void initViews() {
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        userPreferences.getClass();
        AbstractPref seededPref = UserPreferences.seededPref;
        KProperty<Object>[] properties = UserPreferences.propertyDelegates;
        // InitTask starts on a new plain thread whenever this flag reads false. Every launch that
        // still sees false starts it again.
        if (!(Boolean) seededPref.getValue(userPreferences, properties[0])) {
            ArrayList<String> defaultLabels = DefaultDataSeeder.defaultLabels;
            new Thread(new InitTask()).start();
        }
        StartupHelper.prepare(this);
        // The same properties[35] delegate is passed to both the read and the write, so both touch
        // one stored value.
        KProperty<Object> launchCountProperty = properties[35];
        AbstractPref launchCountPref = UserPreferences.launchCountPref;
        // Example: a stored count of 4 is read, becomes 5 and is written back before consent is
        // requested.
        int launchCount = ((Number) launchCountPref.getValue(userPreferences, launchCountProperty)).intValue() + 1;
        launchCountPref.setValue(userPreferences, properties[35], launchCount);
        ConsentManager consentManager = ConsentManager.getInstance();
        ConsentCallback visibilityCallback = BackgroundWatcherState.visibilityCallback;
        consentManager.getClass();
        Context applicationContext = getApplicationContext();
        // The callback is stored on the manager before the request goes out. The success handler
        // receives this same manager.
        consentManager.callback = visibilityCallback;
        try {
            AppLogger logger = AppLogger.getInstance();
            String logMessage = AppHelper.decodeString("", "");
            logger.getClass();
            AppLogger.log(logMessage);
            ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
            // Users are not tagged as under the age of consent in the request.
            builder.setTagForUnderAgeOfConsent(false);
            (consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(applicationContext))
                    .requestConsentInfoUpdate(this, builder.build(),
                    new ConsentUpdateSuccessHandler(consentManager, applicationContext),
                    new ConsentUpdateFailureHandler(applicationContext));
        } catch (Throwable th) {
            // If building or sending the request throws, no consent handler will run. The
            // visibility callback is therefore completed directly here.
            AppLogger.getInstance().getClass();
            AppLogger.logError(th);
            AppHelper.decodeString("", "");
            th.getMessage();
            visibilityCallback.onComplete();
        }
    }

    @Override
    public final void initData() {
        String charsString;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. The first signature is converted to its
            // character form for the log, and an empty string is used if the lookup throws.
            charsString = getPackageManager().getPackageInfo(getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(charsString, AppHelper.decodeString("", ""));
        } catch (Exception e) {
            e.printStackTrace();
            charsString = "";
        }
        Log.e(AppHelper.decodeString("", ""), charsString);
        String reinstallArgument = AppHelper.decodeString("", "");
        // When Decoder.a is false, an analytics event is logged and a non-cancelable reinstall
        // dialog is shown. initData then returns, so the signature check, window setup, storage
        // check and navigation are all skipped.
        if (!Decoder.a) {
            AnalyticsLogger.logEvent(getApplicationContext(), "load zoe error", getPackageName());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.reinstall_tip);
            builder.setPositiveButton(R.string.action_ok, new ReinstallClickListener(this, reinstallArgument));
            builder.setNegativeButton(R.string.action_cancel, new DismissClickListener());
            builder.setCancelable(false);
            builder.show();
            return;
        }
        IntegrityInitializer.init(this);
        // Compare part of the signing data with the expected bytes; any mismatch fails the check
        try {
            // Characters 1171 up to, but not including, 1202 are taken, which is 31 characters. A
            // shorter block throws StringIndexOutOfBoundsException, and the catch below treats
            // that as a failed check.
            String substring = SignatureChecker.readSignatureBlock(this).substring(1171, 1202);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expectedBytes = "".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
            // On an even millisecond only a prefix is compared: indices 0 through lastIndex, where
            // lastIndex comes from a bound of half the length (15 for 31 bytes). On an odd
            // millisecond the whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                int lastIndex = SignatureChecker.random.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // result stays 134217728 (0x8000000) only when every compared byte matched. A
                    // mismatch sets 16, and XOR with 0x8000000 is non-zero exactly in that case.
                    if (index > lastIndex) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expectedBytes[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    // throw null ends this path even if fail() returns, raising a
                    // NullPointerException.
                    throw null;
                }
            } else if (!Arrays.equals(expectedBytes, bytes)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        try {
            // From API 28 the layout extends into the display cutout on the short edges, and flag
            // 67108864 is added before the attributes are re-applied. Failures here are only
            // logged.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().addFlags(67108864);
                getWindow().setAttributes(attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Free internal storage in megabytes
        float freeMegabytes;
        try {
            File dataDirectory = Environment.getDataDirectory();
            Intrinsics.checkNotNullExpressionValue(dataDirectory, AppHelper.decodeString("", ""));
            // Example: 52,428,800 available bytes / 1024 / 1024 = 50.0 MB.
            long availableBytes = new StatFs(dataDirectory.getPath()).getAvailableBytes();
            float unit = 1024;
            freeMegabytes = availableBytes / unit / unit;
        } catch (Exception | Error e) {
            e.printStackTrace();
            freeMegabytes = 0.0F;
        }
        boolean lowStorageDialogShown = false;
        // A result of 10 MB or less shows the dialog.
        if (!(freeMegabytes > 10.0F)) {
            try {
                AlertDialog.Builder lowStorageBuilder = new AlertDialog.Builder(this);
                String string = getString(R.string.phone_memery_low, AppHelper.roundToString(2, freeMegabytes));
                lowStorageBuilder.setMessage(string);
                lowStorageBuilder.setCancelable(false);
                // The dialog cannot be canceled, and its only button is handled by
                // SplashExitClickListener.
                lowStorageBuilder.setPositiveButton(R.string.action_ok, new SplashExitClickListener(this));
                lowStorageBuilder.show();
                // This is set only after show() returns. If building or showing the dialog throws,
                // startup continues as if storage were sufficient.
                lowStorageDialogShown = true;
            } catch (Exception ignored) {
            }
        }
        // Navigation is scheduled only when no low-storage dialog is on screen.
        if (!lowStorageDialogShown) {
            if (Build.VERSION.SDK_INT >= 33) {
                UserPreferences userPreferences = UserPreferences.INSTANCE;
                userPreferences.getClass();
                AbstractPref requestNotificationPref = UserPreferences.requestNotificationPref;
                KProperty<Object>[] properties = UserPreferences.propertyDelegates;
                // On API 33 and above, permission is requested only while this flag is true and
                // notifications are off. The flag is cleared right after the request, so later
                // launches skip the request whatever the user answers.
                if ((Boolean) requestNotificationPref.getValue(userPreferences, properties[37])
                        && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    requestPermissions(new String[]{AppHelper.decodeString("", "")}, 1);
                    requestNotificationPref.setValue(userPreferences, properties[37], Boolean.FALSE);
                }
            }
            Handler handler = new Handler(Looper.getMainLooper());
            DispatchTask dispatchTask = new DispatchTask(this, 9);
            UserPreferences userPreferences3 = UserPreferences.INSTANCE;
            userPreferences3.getClass();
            KProperty<Object>[] properties3 = UserPreferences.propertyDelegates;
            KProperty<Object> quickStartProperty = properties3[27];
            // DispatchTask with argument 9 is posted to the main looper. It runs after 350 ms when
            // quickStartPref is true, otherwise after 3500 ms.
            handler.postDelayed(dispatchTask,
                    ((Boolean) UserPreferences.quickStartPref.getValue(userPreferences3, quickStartProperty)).booleanValue() ? 350L : 3500L);
            KProperty<Object> guideProperty = properties3[2];
            // The banner is preloaded only for users who finished the guide and have reminders
            // off. WindowFocusWaiter uses the same condition to choose MainActivity over the
            // guide.
            if ((Boolean) UserPreferences.guideFinishedPref.getValue(userPreferences3, guideProperty)
                    && !userPreferences3.isReminderEnabled()) {
                AppBannerAd.INSTANCE.preload(this);
            }
            Analytics.getInstance().track(AppHelper.decodeString("", ""));
        }
    }

    public SplashActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public final int getLayoutId() {
        // Feature 1 is Window.FEATURE_NO_TITLE and visibility 4 is View.SYSTEM_UI_FLAG_FULLSCREEN.
        // requestWindowFeature only works before content is added, so this method must run before
        // the layout is set.
        requestWindowFeature(1);
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, AppHelper.decodeString("", ""));
        decorView.setSystemUiVisibility(4);
        return R.layout.activity_splash;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Keeps the latest focus state for WindowFocusWaiter's polling loop.
        this.windowFocused = hasFocus;
    }

    static {
        DEFAULT_CODE = 0;
    }
}
