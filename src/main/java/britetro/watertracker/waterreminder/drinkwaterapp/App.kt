/*
 * Starts the app: onCreate sets the process-wide holders, Firebase and analytics, then, only in
 * the main process, builds the database on a context localized to the saved language, merges
 * remote goal settings and may schedule a missed drink reminder. Every process then assembles the
 * FAQ configuration, registers its language strings with LocaleHelper, sets push options and
 * subscribes to a topic, and fills picker values. initFontList separately fills the shared
 * LocaleUtils.localeList. The holders assigned first must be set before later singletons read
 * them, and CommonUtils.faqConfig must be set before checkInitialized and the language loop.
 */
package britetro.watertracker.waterreminder.drinkwaterapp

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.analytics.AnalyticsConfig
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfigManager
import app.context.AppContextHolder
import app.context.ThreadLocalHolder
import app.dao.UserPreferences
import app.faq.FaqContent
import app.faq.LocaleHelper
import model.FaqItem
import model.FaqSection
import app.helper.AppHelper
import app.jobs.ReminderTask
import analytics.Analytics
import app.lifecycle.ActivityTracker
import app.me.MeHolder
import app.support.EmptyDialogListener
import app.support.EventLogger
import app.support.LocaleUtils
import app.support.SupportInitializer
import app.util.CommonUtils
import com.zaldadex.workout.waterplan.data.WaterPlanPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import entries.PickerEntry
import debug.DebugFlags
import picker.PickerValues
import prefs.ReminderPrefs
import prefs.GoalPrefs
import fcm.push.FcmTokenSender
import database.AppDatabase
import fcm.push.AppPrefs
import com.google.firebase.FirebaseApp
import ui.base.BaseApplication
import java.util.Timer

class App : BaseApplication() {

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Clears LocaleUtils.localeList before adding, so repeated calls never duplicate entries; the
     * thirteen locales are added in factory-index order 0 to 12, so a locale's list position
     * equals its forIndex argument.
     */
    override fun initFontList() {
        val allLocales = arrayOf(
            LocaleUtils.LocaleFactory.forIndex(0),
            LocaleUtils.LocaleFactory.forIndex(1),
            LocaleUtils.LocaleFactory.forIndex(2),
            LocaleUtils.LocaleFactory.forIndex(3),
            LocaleUtils.LocaleFactory.forIndex(4),
            LocaleUtils.LocaleFactory.forIndex(5),
            LocaleUtils.LocaleFactory.forIndex(6),
            LocaleUtils.LocaleFactory.forIndex(7),
            LocaleUtils.LocaleFactory.forIndex(8),
            LocaleUtils.LocaleFactory.forIndex(9),
            LocaleUtils.LocaleFactory.forIndex(10),
            LocaleUtils.LocaleFactory.forIndex(11),
            LocaleUtils.LocaleFactory.forIndex(12)
        )
        val allLocaleList = LocaleUtils.localeList
        allLocaleList.clear()
        allLocaleList.addAll(allLocales.asList())
    }


    override fun onCreate() {
        super.onCreate()
        // Both holders are assigned before anything below that may read the application context
        // through them.
        AppHelper.application = this
        AppContextHolder.context = this

        EventLogger.log("debug = false")

        // If getInstance throws IllegalStateException, the catch makes a second initializeApp
        // attempt and swallows any Throwable from it, so startup continues even if Firebase setup
        // fails.
        try {
            FirebaseApp.getInstance()
            FirebaseApp.initializeApp(applicationContext)
        } catch (e: IllegalStateException) {
            try {
                FirebaseApp.initializeApp(applicationContext)
            } catch (e: Throwable) {
            }
        }
        AnalyticsLogger.getInstance().enabled = true
        DebugFlags.analyticsConfig = AnalyticsConfig.create()
        // Registered in every process, before the main-process check below.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)

        val isMainProcess = isMainProcess(this)


        if (isMainProcess) {
            // The stored index is what LocaleFactory.forIndex turns into a Locale below.
            val languageIndex = UserPreferences.languageIndex.getValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[15])
            AppHelper.decodeString("", "")

            // Falls back to the application itself when the localized context cannot be created
            var context: Context = this
            try {
                val locale = LocaleUtils.LocaleFactory.forIndex(languageIndex)
                val configuration = resources.configuration
                configuration.setLocale(locale)
                if (Build.VERSION.SDK_INT >= 24) {
                    context = this.createConfigurationContext(configuration)
                }

                context.resources.updateConfiguration(configuration, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppDatabase.getInstance(context).apply {
                analytics = Analytics.getInstance()

                // A null or empty remote string skips the merge; otherwise only these four fields
                // are copied into the existing goalPrefs, and every other goalPrefs field keeps
                // its value.
                val config = RemoteConfigManager.getInstance().getString("drink_config", null)
                if (!config.isNullOrEmpty()) {
                    val remoteConfig =
                        GsonBuilder().create().fromJson<GoalPrefs>(config, object : TypeToken<GoalPrefs>() {}.type)
                    if (remoteConfig != null) {
                        goalPrefs.apply {
                            alarmFactor = remoteConfig.alarmFactor
                            showFactor = remoteConfig.showFactor
                            maxAlarmFactor = remoteConfig.maxAlarmFactor
                            maxNotifyCount = remoteConfig.maxNotifyCount
                        }
                    }
                }


                // The lost-reminder check runs only when the plan module is enabled and
                // reminderMode is non-zero; each other case just logs under logTag.
                reminderManager.apply {
                    val planPrefs = WaterPlanPreferences.instance
                    if (planPrefs.moduleEnable) {
                        if (planPrefs.reminderMode != 0) {
                            refreshReminders()

                            // Resolved after refreshReminders so the next alert time reflects the
                            // refreshed reminders.
                            val t = resolveAlertTime()


                            // On the first run lastCheckTime is 0, so it is seeded with the alert
                            // time and no check is made this launch.
                            if (ReminderPrefs.lastCheckTime == 0L) {
                                ReminderPrefs.lastCheckTime = t
                            } else {
                                val now = System.currentTimeMillis()
                                // A zero interval is replaced with 600000 ms, ten minutes, and
                                // stored back into planPrefs.
                                if (planPrefs.reminderInterval == 0L) {
                                    planPrefs.reminderInterval = 600000L
                                }
                                // Example: lastCheckTime 1,000,000 and interval 600,000 mean the
                                // check fires once now reaches 1,600,000; lastCheckTime itself is
                                // not updated here.
                                if (now >= planPrefs.reminderInterval + ReminderPrefs.lastCheckTime) {
                                    // Only when the resolved alert time differs from the last
                                    // alerted one is a ReminderTask run on a new Timer after a
                                    // 3000 ms delay.
                                    if (t != ReminderPrefs.lastAlertTime) {
                                        ThreadLocalHolder.withValue(logTag)
                                            .d("check lost reminder")
                                        Timer().schedule(ReminderTask(this), 3000L)
                                    }
                                }
                            }
                        } else {
                            ThreadLocalHolder.withValue(logTag).d(
                                "drink reminder not enabled"
                            )
                        }
                    } else {
                        ThreadLocalHolder.withValue(logTag).d("drink module not enabled")
                    }
                }
            }
            // Assigned only in the main process; other processes leave MeHolder.instance
            // untouched.
            MeHolder.instance = AppHelper()
        }

        applicationContext

        // Six sections are added, each from two decoded strings and a list of FaqItem entries;
        // filterType takes the app-name string resource id and rtl is set to true.
        val builder = FaqContent.Builder().apply {
            this.title = AppHelper.decodeString("", "")
            listener = EmptyDialogListener()

            addItem(
                AppHelper.decodeString("", ""),
                AppHelper.decodeString(
                    "", ""
                ),
                arrayListOf(
                    FaqItem(
                        AppHelper.decodeString("", "")
                    ),
                    FaqItem(AppHelper.decodeString("", ""))
                )
            )

            addItem(
                AppHelper.decodeString(
                    "", ""
                ),
                AppHelper.decodeString(
                    "", ""
                ),
                arrayListOf(
                    FaqItem(
                        AppHelper.decodeString(
                            "", ""
                        )
                    ),
                    FaqItem(
                        AppHelper.decodeString(
                            "", ""
                        )
                    ),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", ""))
                )
            )

            addItem(
                AppHelper.decodeString(
                    "", ""
                ),
                AppHelper.decodeString("", ""),
                arrayListOf(
                    FaqItem(AppHelper.decodeString("", "")),
                )
            )

            addItem(
                AppHelper.decodeString(
                    "", ""
                ),
                AppHelper.decodeString("", ""),
                arrayListOf(
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                )
            )
            addItem(
                AppHelper.decodeString("", ""),
                AppHelper.decodeString(
                    "", ""
                ),
                arrayListOf(
                    FaqItem(AppHelper.decodeString("", "")),
                )
            )
            addItem(
                AppHelper.decodeString("", ""),
                AppHelper.decodeString(
                    "", ""
                ),
                arrayListOf(
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                    FaqItem(AppHelper.decodeString("", "")),
                )
            )
            filterType = R.string.water_app_name
            rtl = true
        }
        // Thirteen decoded strings; they become the FaqContent languages and later the
        // LocaleHelper keys.
        val languages = arrayOf(
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString(
                "", ""
            ),
            AppHelper.decodeString(
                "", ""
            ),
            AppHelper.decodeString(
                "", ""
            ),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""),
        )
        // Assembled from the builder's fields and must be stored before checkInitialized runs and
        // before its languages are read below.
        CommonUtils.faqConfig = FaqContent(
            builder.filterType,
            builder.title,
            @Suppress("UNCHECKED_CAST") (builder.sections as ArrayList<FaqSection>),
            builder.listener,
            builder.rtl,
            languages,
            builder.options
        )
        CommonUtils.checkInitialized()
        // Lazily creates the shared LocaleHelper, so the non-null assertion below holds after this
        // branch.
        if (LocaleHelper.instance == null) {
            LocaleHelper.instance = LocaleHelper()
        }
        val localeHelper = LocaleHelper.instance!!
        // Each language is stored as both key and value; a repeated string overwrites its own
        // entry, and a null array skips the loop.
        val keys = CommonUtils.faqConfig.languages
        if (keys != null) {
            var i = 0
            while (i < keys.size) {
                val language = keys[i]
                localeHelper.supportedLanguages.put(language, language)
                i++
            }
        }

        // The FCM flag mirrors the water plan's reminder strategy and is set before any token is
        // sent.
        AppPrefs.useFcm = WaterPlanPreferences.instance.reminderStrategy.useFcm

        FcmTokenSender.host = getString(R.string.push_host)

        // Subscribe to the day-change topic of this package
        val topic = "${packageName}_daychange"
        // The instance is fetched for the default FirebaseApp while locking on the
        // FirebaseMessaging class; for package a.b the topic is a.b_daychange.
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        }
        messaging.subscribeToTopic(topic)

        AppHelper.decodeString("", "")
        PickerValues.emptyValue = ""

        // PickerValues.debugVersion takes the debug_version resource string.
        PickerValues.debugVersion = getString(R.string.debug_version).also {
            AppHelper.decodeString("", "")
        }

        // Only when the stored notification flag is true are SupportInitializer started and a
        // default PickerEntry(12) stored.
        if (UserPreferences.notificationEnabled.getValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[16])) {
            SupportInitializer.init(this)
            PickerEntry(12).also {
                PickerValues.defaultEntry = it
            }
        }
    }

    /**
     * Finds the running-process entry whose pid equals this process's pid and compares its name
     * with the package name; a secondary process named like package:service yields false. If the
     * list is null, empty or has no match, processName keeps its initial value and the comparison
     * decides.
     */
    private fun isMainProcess(context: Context): Boolean {
        var processName: String = ""
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        if (processInfos != null && processInfos.isNotEmpty()) {
            val pid = android.os.Process.myPid()
            for (info in processInfos) {
                if (info != null && (info.pid == pid)) {
                    processName = info.processName
                    break
                }
            }
        }
        return TextUtils.equals(processName, context.packageName)
    }

    /**
     * Does nothing here; all startup work is done in onCreate.
     */
    override fun onAppCreate() {

    }

}
