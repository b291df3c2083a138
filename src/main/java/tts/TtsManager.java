/*
 * Owns one shared TextToSpeech engine for the app and the dialogs around its start-up and testing.
 * getTts creates the engine on demand from the stored engine package and shows a progress dialog
 * driven by a background ProgressRunnable; TtsInitListener then picks the language, records in
 * preferences whether the engine can be used, and runs any pendingTest as a TestSpeakTask. The tts
 * field, the dialogs and the progress thread are shared by the UI thread, the init thread and task
 * threads, and lock guards engine calls between release and language setup. Each getInstance call
 * refreshes the remembered activity, which the loading, not-heard and test-result dialogs are
 * shown on.
 */
package tts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TtsManager implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    public static TtsManager instance;
    public TextToSpeech tts;
    /**
     * Spinner shown while a test utterance runs; set by showLoading and cleared by hideLoading.
     */
    public ProgressDialog indeterminateProgressDialog;
    /**
     * Engine start-up dialog, built by InitDialogRunnable, updated by ProgressUpdateRunnable and
     * closed by DismissDialogRunnable or its own Cancel button.
     */
    public AlertDialog loadingDialog;
    /**
     * Interrupting this thread ends the progress loop without the final update and dismissal.
     */
    public Thread progressThread;
    public ProgressRunnable progressRunnable;
    /**
     * Consumed and cleared on the UI thread after the next onInit; stays queued if no activity is
     * alive then.
     */
    public TestRequest pendingTest;
    /**
     * Set when getTts starts building an engine.
     */
    public long startTime;
    /**
     * Held weakly so the static manager does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef = null;
    public Context appContext;

    /**
     * Serialises the engine shutdown in release with the language setup in onInit, so the engine
     * is not shut down mid-configuration.
     */
    public final Object lock = new Object();
    /**
     * When true, getTts starts no progress dialog or thread and showLoading shows nothing;
     * volatile because background threads read it.
     */
    public volatile boolean dialogsSuppressed = false;

    /**
     * Read once when the class loads; later changes to the stored volume are not picked up by this
     * field.
     */
    public static final float volume;

    public final Locale defaultLocale = Locale.getDefault();

    static {
        // Falls back to full volume 1.0 when no preferences are available.
        SharedPreferences preferences = TtsPreferences.instance.getPreferences();
        if (preferences != null) {
            volume = preferences.getFloat("tts_voice_volume", 1.0F);
        } else {
            volume = 1.0F;
        }
    }

    /**
     * Synchronized so two first callers cannot create two instances. Each call replaces the
     * activity reference when given an Activity, so dialogs attach to the caller's screen, and
     * stores only the application context.
     */
    public static synchronized TtsManager getInstance(Context context) {
        if (instance == null) {
            instance = new TtsManager(context);
        }
        if (context instanceof Activity) {
            instance.activityRef = new WeakReference<>((Activity) context);
        }
        instance.appContext = context.getApplicationContext();
        return instance;
    }

    public TtsManager(Context context) {
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
        this.appContext = context.getApplicationContext();

        try {
            AudioManager mAM = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null once the activity has been collected or when none was ever given; callers check
     * before showing dialogs.
     */
    public final Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * Marks the engine unusable in preferences first, then stops the progress work and shuts the
     * engine down; the next getTts builds a fresh engine.
     */
    public final void release() {
        TtsEngineState.get();
        TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_can_use", false);
        if (progressRunnable != null) {
            // The interrupt right after ends the thread inside its next sleep, so it skips the
            // fill to 100 and the dismissal.
            progressRunnable.cancelled = true;
            progressRunnable = null;
        }
        if (progressThread != null) {
            progressThread.interrupt();
            progressThread = null;
        }
        // Holding lock keeps this from shutting the engine down while onInit is setting its
        // language.
        synchronized (lock) {
            try {
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                    tts = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
    }

    /**
     * Starts the engine's CHECK_TTS_DATA activity; the result returns to the activity's
     * onActivityResult with request code 1002 when fromSettingPage is true and 1003 otherwise. Any
     * failure, such as no activity handling the intent, shows the no-engine tip unless
     * checkOnSetting is set.
     */
    public final void checkTtsData(Activity activity, String packageName, boolean checkOnSetting, boolean fromSettingPage) {
        try {
            Intent checkIntent = new Intent();
            checkIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            if (!packageName.equals("")) {
                checkIntent.setPackage(packageName);
            } else {
                // With no package given, a throwaway engine is created only to list installed
                // engines and the first is targeted; with none installed the intent keeps no
                // package.
                TextToSpeech tmp = new TextToSpeech(activity, null);
                if (tmp.getEngines().size() >= 1) {
                    checkIntent.setPackage(tmp.getEngines().get(0).name);
                }
                tmp.shutdown();
            }
            if (fromSettingPage) {
                activity.startActivityForResult(checkIntent, 1002);
            } else {
                activity.startActivityForResult(checkIntent, 1003);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!checkOnSetting) {
                showNoEngineTip(activity, false);
            }
        }
    }

    /**
     * Both buttons set "show_no_tts_tip", so the tip keeps appearing until the user taps either
     * one. showSettings changes only the positive button's label; the positive button opens the
     * set-up wizard.
     */
    public final void showNoEngineTip(Context context, boolean showSettings) {
        // With no preferences the flag reads as unset, so the tip is shown.
        SharedPreferences preferences = TtsPreferences.instance.getPreferences();
        boolean showTip = false;
        if (preferences != null) {
            showTip = preferences.getBoolean("show_no_tts_tip", false);
        }
        if (showTip) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.ttslib_tip);
        builder.setMessage(R.string.ttslib_no_tts_engine);
        builder.setPositiveButton(showSettings ? R.string.ttslib_setting : R.string.ttslib_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "show_no_tts_tip", true);
                // The set-up wizard follows unless the user chose to ignore it there.
                SharedPreferences preferences = TtsPreferences.instance.getPreferences();
                if (preferences == null || !preferences.getBoolean("ignore_no_tts_guide", false)) {
                    context.startActivity(new Intent(context, TTSNotFoundActivity.class));
                }
            }
        });
        builder.setNegativeButton(R.string.ttslib_cancel, new NoTtsTipListener());
        builder.create();
        builder.show();
    }

    /**
     * Both listeners are set before the activity check; the dialog appears only on an
     * AppCompatActivity, since it needs the support fragment manager, and any failure is dropped
     * silently.
     */
    public final void showNotHearDialog() {
        try {
            NotHearDialog dialog = new NotHearDialog();
            dialog.positiveListener = new NotHearCallback(this);
            dialog.negativeListener = new ToastUtils(this);
            Activity activity = getActivity();
            if (activity == null || !(activity instanceof AppCompatActivity)) {
                return;
            }
            FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
            // Not cancelable, so the user must answer with one of its buttons.
            dialog.setCancelable(false);
            dialog.show(fm, "TTSLibNotHearDialog");
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no spinner is showing; the field is cleared only after a dismiss.
     */
    public final void hideLoading() {
        try {
            Log.v("testTTS", "hideLoading indeterminateProgressDialog != null ?" + (indeterminateProgressDialog != null));
            if (indeterminateProgressDialog != null && indeterminateProgressDialog.isShowing()) {
                Log.v("testTTS", "hideLoading indeterminateProgressDialog.isShowing() ?" + indeterminateProgressDialog.isShowing());
                indeterminateProgressDialog.dismiss();
                indeterminateProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void showLoading() {
        // Closing any earlier spinner first keeps at most one on screen, even when suppression or
        // a missing activity then stops a new one.
        hideLoading();
        if (dialogsSuppressed) {
            return;
        }
        try {
            Activity context = getActivity();
            if (context == null) {
                return;
            }
            // Skipped for a finishing activity, whose window may already be going away.
            if (context.isFinishing()) {
                return;
            }
            Log.v("testTTS", "showLoading context=" + context.toString());
            indeterminateProgressDialog = new ProgressDialog(context);
            indeterminateProgressDialog.setMessage(appContext.getString(R.string.ttslib_loading));
            // Cancelable, so the user can close the spinner while the test is still speaking.
            indeterminateProgressDialog.setCancelable(true);
            indeterminateProgressDialog.setIndeterminate(true);
            indeterminateProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lazily builds the shared engine and returns it, or null when no engine package is stored.
     * Synchronized so concurrent callers, such as a test task's background thread, do not build
     * two engines. A non-null result may still be initialising; readiness shows only through the
     * tts_can_use preference set in onInit.
     */
    public final synchronized TextToSpeech getTts() {
        if (tts == null) {
            startTime = System.currentTimeMillis();
            TtsEngineState.get();
            // Cleared before init so nothing treats the new engine as ready until onInit accepts a
            // language.
            TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_can_use", false);
            String packageName = TtsPreferences.instance.getEnginePackage();
            if (!TextUtils.isEmpty(packageName)) {
                if (!dialogsSuppressed) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new InitDialogRunnable(this, activity));
                    }
                    // The progress thread runs until onInit sets cancelled, or about 141.5 seconds
                    // at most if init never reports.
                    progressRunnable = new ProgressRunnable();
                    progressThread = new Thread(progressRunnable);
                    progressThread.start();
                }
                // Bound to the application context so the engine holds no activity; init status
                // arrives later through TtsInitListener.
                tts = new TextToSpeech(appContext, new TtsInitListener(), packageName);
            }
        }
        hideLoading();
        return tts;
    }

    public final class TtsInitListener implements TextToSpeech.OnInitListener {
        @Override
        public final void onInit(int status) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Cancelling first lets the progress dialog fill to 100 and close whatever the
                    // init outcome.
                    if (progressRunnable != null) {
                        progressRunnable.cancelled = true;
                    }
                    String engineName = "";
                    if (status == TextToSpeech.SUCCESS) {
                        try {
                            if (tts != null) {
                                SharedPreferences preferences = TtsPreferences.instance.getPreferences();
                                if (preferences != null) {
                                    // An empty or missing stored language is passed on to
                                    // LocaleResolver as an empty string.
                                    String fromPref = preferences.getString("voice_language", "");
                                    if (fromPref != null) {
                                        engineName = fromPref;
                                    }
                                }
                                Locale locale = LocaleResolver.resolve(appContext, engineName);
                                synchronized (lock) {
                                    // Any of the three "available" results accepts the locale;
                                    // other results fall through to English.
                                    int result = tts.isLanguageAvailable(locale);
                                    if (result == TextToSpeech.LANG_AVAILABLE || result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                                        tts.setLanguage(locale);
                                        // Rate 0.9 is slightly slower than normal speech; pitch
                                        // 1.0 is the default.
                                        tts.setSpeechRate(0.9F);
                                        tts.setPitch(1.0F);
                                        TtsEngineState.get();
                                        TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_can_use", true);
                                        // For the Samsung engine, an accepted chosen language also
                                        // records its voice data as installed.
                                        if (TextUtils.equals(TtsPreferences.instance.getEnginePackage(), "com.samsung.SMT")) {
                                            TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_data_not_install", false);
                                        }
                                    } else {
                                        // English is set if available; if not, tts_can_use stays
                                        // false as getTts left it.
                                        result = tts.isLanguageAvailable(Locale.ENGLISH);
                                        if (result == TextToSpeech.LANG_AVAILABLE || result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                                            tts.setLanguage(Locale.ENGLISH);
                                            tts.setSpeechRate(0.9F);
                                            tts.setPitch(1.0F);
                                            TtsEngineState.get();
                                            TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_can_use", true);
                                        }
                                        // For the Samsung engine, data is recorded as missing
                                        // whenever the chosen language was unavailable, even when
                                        // English worked.
                                        if (TextUtils.equals(TtsPreferences.instance.getEnginePackage(), "com.samsung.SMT")) {
                                            TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_data_not_install", true);
                                        }
                                    }
                                }
                                Log.v("TTSInit", "TTSInit End time=" + System.currentTimeMillis());
                                long startTime = TtsManager.this.startTime;
                                long duration = (System.currentTimeMillis() - startTime) / 1000L;
                            }
                            // For the Google engine, a current voice with any feature containing
                            // "notInstalled" marks its data missing, otherwise installed; nothing
                            // is recorded without a voice or feature set.
                            if (TextUtils.equals(TtsPreferences.instance.getEnginePackage(), "com.google.android.tts")) {
                                TextToSpeech current = tts;
                                if (current != null) {
                                    Voice voice = current.getVoice();
                                    if (voice != null) {
                                        Set<String> features = voice.getFeatures();
                                        if (features != null) {
                                            boolean dataNotInstalled = false;
                                            Iterator<String> iterator = features.iterator();
                                            while (iterator.hasNext()) {
                                                String feature = iterator.next();
                                                if (feature != null && feature.contains("notInstalled")) {
                                                    dataNotInstalled = true;
                                                    break;
                                                }
                                            }
                                            if (dataNotInstalled) {
                                                TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_data_not_install", true);
                                            } else {
                                                TtsPreferences.instance.putBoolean(TtsPreferences.instance.getPreferences(), "tts_data_not_install", false);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Setup errors are swallowed, leaving tts_can_use false unless it was
                            // already set.
                            e.getClass().toString();
                            e.getMessage();
                        }
                    }

                    // Runs whether init succeeded or not.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!dialogsSuppressed && progressRunnable != null) {
                                    progressRunnable.cancelled = true;
                                }
                                // Started on the UI thread, where AsyncTask.execute must be
                                // called; pendingTest is cleared afterwards so the test runs once.
                                TestRequest request = pendingTest;
                                if (request != null) {
                                    TtsManager manager = request.manager;
                                    TestSpeakTask testSpeakTask = manager.new TestSpeakTask(request.showDialogs);
                                    testSpeakTask.execute(new String[]{request.toTest});
                                    manager.pendingTest = null;
                                }
                            }
                        });
                    }
                }
            }).start();
        }

    }

    /**
     * Returns the first engine whose package name matches, or null for an empty name, an empty
     * list or no match.
     */
    public static TextToSpeech.EngineInfo findEngine(String enginePackageName, List<TextToSpeech.EngineInfo> engines) {
        if (!TextUtils.isEmpty(enginePackageName) && engines.size() >= 1) {
            for (TextToSpeech.EngineInfo engineInfo : engines) {
                if (!TextUtils.isEmpty(engineInfo.name) && enginePackageName.equals(engineInfo.name)) {
                    return engineInfo;
                }
            }
        }
        return null;
    }

    /**
     * Speaks one test phrase and, when showrst is set, wraps it in a loading spinner and then asks
     * the user whether it was heard.
     */
    public final class TestSpeakTask extends AsyncTask<String, Void, Void> {
        public boolean showrst = true;

        public TestSpeakTask(boolean isSetting) {
            this.showrst = isSetting;
        }

        @Override
        public final void onPreExecute() {
            Log.v("testTTS", "showLoading");
            if (showrst) {
                showLoading();
            }
        }

        @Override
        public final Void doInBackground(String... data) {
            if (data != null && data.length >= 1) {
                Log.v("testTTS", "doInBackground-" + System.currentTimeMillis());
                TextToSpeech sTextToSpeech = getTts();
                // Engine missing or not yet usable: waits 3 seconds for init, then speaks anyway
                // if an engine exists, without checking readiness again.
                if (sTextToSpeech == null || !TtsEngineState.get().canUse(appContext)) {
                    // 引擎尚未就绪时先等待再播报
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (sTextToSpeech != null) {
                        HashMap myHashAlarm = new HashMap();
                        // Volume goes in as a string under the engine's volume key and the text
                        // doubles as utterance id; QUEUE_FLUSH drops anything still queued.
                        myHashAlarm.put("volume", "" + volume);
                        myHashAlarm.put("utteranceId", data[0]);
                        sTextToSpeech.speak(data[0], TextToSpeech.QUEUE_FLUSH, myHashAlarm);
                    }
                } else {
                    HashMap myHashAlarm2 = new HashMap();
                    myHashAlarm2.put("volume", "" + volume);
                    myHashAlarm2.put("utteranceId", data[0]);
                    sTextToSpeech.speak(data[0], TextToSpeech.QUEUE_FLUSH, myHashAlarm2);
                    Log.v("TTSInit", "speak test tts text:" + data[0]);
                }
            }

            try {
                // Holds the result question back 1.5 seconds after speaking starts; with the
                // 3-second wait the task takes about 4.5 seconds.
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Log.v("testTTS", "doInBackground--" + System.currentTimeMillis());

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            if (showrst) {
                hideLoading();

                try {
                    Activity metroTheme = getActivity();
                    if (metroTheme != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(metroTheme);
                        builder.setMessage(R.string.ttslib_test_result_tip);
                        builder.setPositiveButton(R.string.ttslib_yes, new DismissOnClickListener());
                        // "Yes" only closes the question; "No" goes to NoResultListener.
                        builder.setNegativeButton(R.string.ttslib_no, new NoResultListener(TtsManager.this));
                        builder.create();
                        builder.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.v("testTTS", "hideLoading");
        }
    }

    /** 初始化进度：逐步自增到80，初始化结束后分四次补满到100 */
    public final class ProgressRunnable implements Runnable {
        /**
         * Written by this thread and read when posted UI updates run.
         */
        public int progress = 0;
        public volatile boolean cancelled = false;
        /**
         * Value at the end of the last completed step, the base for the final fill.
         */
        public int lastProgress = 0;

        public ProgressRunnable() {
        }

        @Override
        public void run() {
            try {
                if (!Thread.currentThread().isInterrupted()) {
                    // Each step adds 1 and then sleeps 1 s below 20, 1.5 s from 20 to 39, 2 s from
                    // 40 to 59 and 2.5 s from 60 to 80, so reaching 80 takes 19 + 30 + 40 + 52.5 =
                    // 141.5 s. cancelled is checked only between steps, so a cancel can wait up to
                    // 2.5 s.
                    for (; this.progress < 80 && !this.cancelled; lastProgress = this.progress) {
                        ++this.progress;
                        if (this.progress < 20) {
                            Thread.sleep(1000L);
                        } else if (this.progress >= 20 && this.progress < 40) {
                            Thread.sleep(1500L);
                        } else if (this.progress >= 40 && this.progress < 60) {
                            Thread.sleep(2000L);
                        } else {
                            Thread.sleep(2500L);
                        }
                        final Activity activity = getActivity();
                        if (activity != null) {
                            // progress is read when this runnable runs, not when it is queued, so
                            // the bar shows the latest value.
                            Runnable progressUpdateRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    TtsManager manager = ProgressRunnable.this.getOuterManager();
                                    int value = progress;
                                    Activity current = manager.getActivity();
                                    if (current != null) current.runOnUiThread(new ProgressUpdateRunnable(manager, value));
                                }
                            };
                            activity.runOnUiThread(progressUpdateRunnable);
                        }
                    }
                    // Reached after a cancel: three steps of a quarter of the remaining gap, then
                    // 100. From 40 the bar shows 55, 70, 85, 100; integer division from 41 gives
                    // 55, 69, 83, 100.
                    if (this.cancelled) {
                        for (int i = 0; i < 4; ++i) {
                            if (i < 3) {
                                this.progress += (100 - lastProgress) / 4;
                            } else {
                                this.progress = 100;
                            }
                            final Activity activity = getActivity();
                            if (activity != null) {
                                Runnable progressUpdateRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        TtsManager manager = ProgressRunnable.this.getOuterManager();
                                        int value = progress;
                                        Activity current = manager.getActivity();
                                        if (current != null) current.runOnUiThread(new ProgressUpdateRunnable(manager, value));
                                    }
                                };
                                activity.runOnUiThread(progressUpdateRunnable);
                            }
                            Thread.sleep(100L);
                        }
                    }

                    Context secondContext = TtsManager.this.appContext;
                    synchronized (TtsLogger.class) {
                    }
                    // Also reached when the loop stops at 80 without a cancel, so the dialog
                    // completes and closes after about 141.5 s even if init has not reported.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ProgressUpdateRunnable(TtsManager.this, 100));
                    }
                    // Queued after the final update on the same UI thread, so 100 is shown before
                    // the dismissal.
                    Activity dismissActivity = getActivity();
                    if (dismissActivity != null) {
                        dismissActivity.runOnUiThread(new DismissDialogRunnable(TtsManager.this));
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt from release or the Cancel button ends here, restoring the flag and
                // skipping the final update and dismissal.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private TtsManager getOuterManager() {
            return TtsManager.this;
        }
    }

}
