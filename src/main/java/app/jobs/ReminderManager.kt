/*
 * Schedules, evaluates and shows drink-water reminders based on the water plan settings.
 * refreshReminders computes the next slot with nextAlertTime and arms it by an alarm, a
 * JobScheduler job and an FCM push list, each switched on by the stored strategy. checkReminder
 * uses resolveAlertTime to find the slot that applies right now and records it in ReminderPrefs.
 * On the main dispatcher it then picks either a popup (showAlert) or a high-priority notification
 * (showNotification). ReminderPrefs fields count, lastAlertTime and lastShowTime are read and
 * written across these methods and limit how often reminders appear.
 */
package app.jobs

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import analytics.Analytics
import app.context.ThreadLocalHolder
import app.lifecycle.ActivityTracker
import com.chibatching.kotpref.bulk
import com.zaldadex.workout.waterplan.data.WaterPlanPreferences
import com.zaldadex.workout.waterplan.reminder.DrinkJobService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zj.lib.reminder.fcm.FCMessage
import database.AppDatabase
import fcm.push.AppPrefs
import fcm.push.FcmTokenSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import i18n.LocaleHolder
import prefs.GoalPrefs
import prefs.ReminderPrefs
import util.actionName
import britetro.watertracker.waterreminder.drinkwaterapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * intervalFactors supplies the multipliers (alarmFactor, showFactor, maxAlarmFactor) and
 * maxNotifyCount that scale the reminder interval into tolerance windows and caps.
 */
class ReminderManager(val context: Context, val intervalFactors: GoalPrefs) {
    /**
     * Passed to ThreadLocalHolder.withValue before each debug log in this class.
     */
    val logTag = "ReminderManager"

    /**
     * Resolved on first use and shared by resolveAlertTime and showNotification, though several
     * methods read WaterPlanPreferences.instance directly instead.
     */
    val preferences by lazy { WaterPlanPreferences.instance }

    /**
     * Builds a PendingIntent with the same request code (100), action and package as
     * refreshReminders. Intent matching ignores extras, so this finds and cancels the alarm set
     * there.
     */
    fun cancelAlarm() {
        val operation = PendingIntent.getBroadcast(
            context, 100, Intent(context.actionName("alarm_drink")).setPackage(context.packageName),
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (operation != null) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(operation)
        }
    }

    /**
     * Returns the interval slot that is due now, or -1 when no reminder applies. Every gate
     * (weekday, smart skip, noon pause, fixed times, active window, lateness) returns -1 early,
     * and any exception also yields -1.
     */
    fun resolveAlertTime(): Long {
        try {
            val nowTime = System.currentTimeMillis()
            val preferences = this.preferences

            // An empty weekday list disables reminders outright, before the split.
            if (preferences.weekDays.isEmpty()) {
                return -1L
            }

            val weeks = preferences.weekDays.split(",")
            if (weeks.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = nowTime
                // The day name is formatted in English so it matches the stored comma-separated
                // day names regardless of the device locale.
                val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
                val weekNow = sdf.format(nowTime)
                if (!weeks.contains(weekNow)) {
                    return -1L
                }

                // Suppressed while less than smartSkip milliseconds have passed since
                // smartSkipTime.
                if (nowTime - preferences.smartSkipTime < preferences.smartSkip) {
                    return -1L
                }

                var startTime = WaterPlanPreferences.instance.let {
                    ExcludedMarker.todayAt(
                        it.reminderStartHour, it.reminderStartMinute
                    )
                }
                var endTime = WaterPlanPreferences.instance.let {
                    ExcludedMarker.todayAt(it.reminderEndHour, it.reminderEndMinute)
                }

                // An end not after the start means the window crosses midnight. Before both ends,
                // the start is moved back with previousDay; otherwise the end is moved forward
                // with nextDay, so start < end afterwards.
                if (endTime <= startTime) {
                    if (nowTime <= startTime && nowTime <= ExcludedMarker.nextDay(endTime)) {
                        startTime = ExcludedMarker.previousDay(startTime)
                    } else {
                        endTime = ExcludedMarker.nextDay(endTime)
                    }
                }

                val wp: WaterPlanPreferences = WaterPlanPreferences.instance
                // The noon pause uses the same midnight handling as the main window. Times
                // strictly after noonStart+1 ms and before noonEnd give -1.
                if (wp.noonEnable) {
                    var nonStartTime = ExcludedMarker.todayAt(wp.noonStartHour,
                        wp.noonStartMinute)
                    var noonEndTime = ExcludedMarker.todayAt(wp.noonEndHour, wp.noonEndMinute)
                    if (noonEndTime <= nonStartTime) {
                        if (nowTime <= nonStartTime && nowTime <= ExcludedMarker.nextDay(
                                noonEndTime)
                        ) {
                            nonStartTime = ExcludedMarker.previousDay(nonStartTime)
                        } else {
                            noonEndTime = ExcludedMarker.nextDay(noonEndTime)
                        }
                    }

                    if (nowTime >= nonStartTime + 1L && nowTime < noonEndTime) {
                        return -1L
                    }
                }

                // In fixed-time mode the reminder only passes when now lies within 20 seconds
                // either side of one of the "-"-separated times. Passing does not return; the
                // interval checks below still apply.
                if (!preferences.intervalEnable) {
                    val fixedTime = preferences.fixedTime
                    if (fixedTime.isNullOrEmpty()) {
                        return -1L
                    } else {
                        val times = preferences.fixedTime!!.split("-")
                        var valid = false
                        for (timeStr in times) {
                            val time = ExcludedMarker.parseTime(timeStr)
                            if (nowTime > time - 20000L && nowTime < time + 20000L) {
                                valid = true
                            }
                        }
                        if (!valid) {
                            return -1L
                        }
                    }
                }

                // A zero interval would make the stepping loop below never advance, so it is
                // replaced and persisted as 600000 ms (ten minutes).
                if (preferences.reminderInterval == 0L) {
                    preferences.reminderInterval = 600000L
                }

                val interval = preferences.reminderInterval
                if (nowTime < startTime) {
                    return -1L
                } else {
                    if (nowTime >= endTime) {
                        return -1L
                    } else {
                        // Steps from the window start to the last slot not after now. With
                        // interval 600000 and now = start + 25 min, expected goes start, +10, +20
                        // and stops because +30 is not below now.
                        var expected = startTime

                        while (expected + interval < nowTime) {
                            expected += interval
                        }

                        // Lateness tolerance. If alarmFactor were 0.5 with a ten-minute interval,
                        // gap is 300000. Now 5 min after the slot is kept; 6 min after gives -1.
                        val gap = (interval * intervalFactors.alarmFactor).toLong()
                        if (nowTime - expected > gap) {
                            expected = -1L
                        }
                        return if (expected >= startTime) expected else -1L
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return -1L
        }

        return -1L
    }

    /**
     * Re-arms every delivery path for the next slot. It does nothing when the module is off, and
     * reminderMode 0 only clears the existing alarm and job.
     */
    fun refreshReminders() {
        val wp = WaterPlanPreferences.instance
        if (!wp.moduleEnable) {
            return
        }

        val reminderMode = wp.reminderMode
        // Clearing before rescheduling means a window with no future slot leaves nothing armed.
        cancelAlarm()

        if (reminderMode == 0) {
            JobCanceller.cancelJob(context)
            return
        }

        AppPrefs.currentNotificationData = ""

        JobCanceller.cancelJob(context)

        // nextAlertTime can return a time equal to now when now falls exactly on a slot. The
        // strict comparison skips scheduling in that case.
        val alertTime = nextAlertTime(System.currentTimeMillis())
        if (alertTime > System.currentTimeMillis()) {
            val intent = Intent(context.actionName("alarm_drink"))
            intent.putExtra("extra_trigger_time", alertTime)
            intent.setPackage(context.packageName)

            // Uses the same request code and action as cancelAlarm, so FLAG_UPDATE_CURRENT
            // replaces the previous pending alarm rather than adding one.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 100, intent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

            val strategy = wp.reminderStrategy
            if (strategy.useAlarm && pendingIntent != null) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Type 0 is RTC_WAKEUP (wall-clock time, wakes the device). The exact variant is
                // used only on API 31+ when exact alarms are permitted; all other cases fall back
                // to the inexact call.
                if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(0, alertTime, pendingIntent)
                } else {
                    alarmManager.setAndAllowWhileIdle(0, alertTime, pendingIntent)
                }
            }

            if (strategy.useJob) {
                val serviceComponent = ComponentName(context, DrinkJobService::class.java)
                // Job id 1000 is fixed, so a later schedule replaces this job. Latency makes it
                // run no earlier than alertTime, and the deadline forces it within 30 s after.
                val builder = JobInfo.Builder(1000, serviceComponent)

                val nowTime = System.currentTimeMillis()
                builder.setMinimumLatency(alertTime - nowTime)
                builder.setOverrideDeadline(alertTime - nowTime + 30000)
                val extras = PersistableBundle()
                extras.putLong("extra_trigger_time", alertTime)
                builder.setExtras(extras)

                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE)
                        as JobScheduler
                try {
                    // A scheduling failure is swallowed, and the debug line below is logged either
                    // way.
                    jobScheduler.schedule(builder.build())
                } catch (e: Exception) {
                    // scheduling failures are ignored
                }

                Log.d("Jobs", "Schedule job:1000")
            }

            if (strategy.useFcm) {
                // The message id is the alert time in whole seconds truncated to Int. Entries with
                // the same id are dropped from the old list, so one slot is stored once.
                val fcMessage = FCMessage((alertTime / 1000).toInt(), 0, "alarm_drink", alertTime)
                val fcMessages: List<FCMessage>
                val currentMessage = AppPrefs.currentNotificationData
                // The stored list was cleared to "" at the top of this method, so it is parsed
                // only if it holds JSON at this point.
                if (currentMessage.isEmpty()) {
                    fcMessages = emptyList()
                } else {
                    fcMessages = Gson().fromJson(currentMessage,
                        (object : TypeToken<List<FCMessage>>() {
                        }).type)
                }

                val newMessages: MutableList<FCMessage> = ArrayList()
                val oldMessages: MutableList<FCMessage> = ArrayList()
                // Keeps only stored messages still in the future and not duplicating the new id,
                // then appends the new one if it is also in the future.
                for (item in fcMessages) {
                    if (item.pushTime > System.currentTimeMillis() && item.id != fcMessage.id) {
                        oldMessages.add(item)
                    }
                }

                newMessages.addAll(oldMessages)
                if (fcMessage.pushTime > System.currentTimeMillis()) {
                    newMessages.add(fcMessage)
                }

                // An empty result is not written, so the stored value stays as it was.
                if (!newMessages.isEmpty()) {
                    val json = Gson().toJson(newMessages)
                    AppPrefs.currentNotificationData = json
                }

                FcmTokenSender.fetchAndSendToken(context)
            }

            val date = Calendar.getInstance()
            date.timeInMillis = alertTime
            ThreadLocalHolder.withValue(logTag).d(
                "schedule drink alarm at:" + date.time + " interval:" +
                        WaterPlanPreferences.instance.reminderInterval)
        }
    }

    /**
     * Posts the reminder notification under id 100. isHigh only takes effect when reminderMode is
     * not 1 (mute), which always wins.
     */
    fun showNotification(isHigh: Boolean) {
        ThreadLocalHolder.withValue(logTag).d("show drink reminder notification")
        val isMute = WaterPlanPreferences.instance.reminderMode == 1

        val type = when {
            isMute -> "_mute"
            isHigh -> "_high"
            else -> ""
        }

        val sound = preferences.soundEffect
        // Channel importance and sound cannot be changed by the app after creation on API 26+.
        // Encoding the mode and sound name in the id therefore creates a separate channel per
        // combination.
        val channelId = context.packageName + ".notification_channel_drink$type$sound"
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                        as? NotificationManager

                // A channel is created only if this id does not exist yet, so settings of an
                // existing channel are left untouched.
                if (notificationManager != null &&
                    notificationManager.getNotificationChannel(channelId) == null) {
                    val importance =
                        if (isMute) NotificationManager.IMPORTANCE_LOW
                        else if (isHigh) NotificationManager.IMPORTANCE_HIGH
                        else NotificationManager.IMPORTANCE_DEFAULT

                    val channel =
                        NotificationChannel(channelId, context.getString(R.string.wt_drink) +
                                "_" + sound, importance)

                    channel.enableVibration(true)

                    if (!isMute) {
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build()

                        // The sound name is looked up as a raw resource of this package and passed
                        // as an android.resource URI.
                        val resId = context.resources.getIdentifier(sound, "raw",
                            context.packageName)
                        channel.setSound(Uri.parse(
                            "android.resource://" + context.packageName + "/" + resId),
                            audioAttributes
                        )
                    }

                    notificationManager.createNotificationChannel(channel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val intent = Intent(context.actionName("action_add_drink")).apply {
            putExtra("extra_from", "Notification")
            putExtra("extra_type", "Drink")
            setPackage(context.packageName)
        }

        val pendingIntent = PendingIntent.getActivity(
            context, 1000, intent,
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, channelId)
        val remoteViews = RemoteViews(context.packageName,
            R.layout.wt_notification_drink_water_reminder2)

        // Copies defaultTips so inserting the time-of-day tip does not change the shared list.
        val timeTips = mutableListOf<Int>()
        timeTips.addAll(ExcludedMarker.defaultTips)

        val timeNow = System.currentTimeMillis()
        val tipTimeList = ExcludedMarker.timeTips
        // Picks the tip matching the time band. Bounds are strict, so for example 17:00–22:01 and
        // before 06:01 give -1 and add no extra tip.
        val tipId = when {
            timeNow > ExcludedMarker.timeOfDayAt(6, 1) &&
                    timeNow < ExcludedMarker.timeOfDayAt(10, 0) -> tipTimeList[0]

            timeNow > ExcludedMarker.timeOfDayAt(10, 1) &&
                    timeNow < ExcludedMarker.timeOfDayAt(12, 30) -> tipTimeList[1]

            timeNow > ExcludedMarker.timeOfDayAt(12, 31) &&
                    timeNow < ExcludedMarker.timeOfDayAt(17, 0) -> tipTimeList[2]

            timeNow > ExcludedMarker.timeOfDayAt(22, 1) &&
                    timeNow < ExcludedMarker.timeOfDayAt(24, 0) -> tipTimeList[3]

            else -> -1
        }

        if (tipId != -1) {
            // Adding the band tip only puts it in the pool; random() below draws uniformly from
            // all entries.
            timeTips.add(0, tipId)
        }

        // Applies LocaleHolder.locale to the context resources before the tip string is read, so
        // the tip uses that locale.
        val configuration = context.resources.configuration
        configuration.setLocale(LocaleHolder.locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        val resources = context.resources
        val tip = resources.getString(timeTips.random())

        remoteViews.setTextViewText(R.id.wt_notification_subtitle_tv, tip)
        remoteViews.setTextViewText(R.id.wt_notification_title_tv,
            context.getString(R.string.wt_time_to_hydrate))
        remoteViews.setTextViewText(R.id.wt_notification_btn,
            context.getString(R.string.wt_drink))

        val smallLayout = RemoteViews(context.packageName, R.layout.foreground_notification_small)
        smallLayout.setTextViewText(R.id.tv_tip,
            context.getString(R.string.wt_time_to_hydrate))
        smallLayout.setTextViewText(R.id.wt_notification_btn,
            context.getString(R.string.wt_drink))

        // Above API 30 the compact layout goes in a decorated custom style, and the full layout is
        // used only as the expanded view. Older versions use the full layout in both places.
        if (Build.VERSION.SDK_INT > 30) {
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            builder.setCustomContentView(smallLayout)
        } else {
            builder.setCustomContentView(remoteViews)
            builder.setContent(remoteViews)
        }

        builder.setCustomBigContentView(remoteViews)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.water2_drops_icon)

        builder.setWhen(resolveAlertTime())
        // Before API 26 there are no channels, so the sound is set on the notification itself
        // unless muted.
        if (Build.VERSION.SDK_INT < 26 && !isMute) {
            val resId = context.resources.getIdentifier(
                preferences.soundEffect, "raw",
                context.packageName)

            val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + resId)
            builder.setSound(soundUri)
        }

        val manager = (context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager)

        // Id 100 is shared with cancelNotification, so each post replaces the previous reminder.
        manager.notify(100, builder.build())
    }

    fun cancelNotification() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager).cancel(100)
    }

    /**
     * Decides whether the current slot is shown as a popup or a notification. Gates run in order:
     * module and mode, a first-interval grace period, a valid current slot, then the checks in the
     * coroutine.
     */
    fun checkReminder() {
        val wp = WaterPlanPreferences.instance

        if (!wp.moduleEnable) {
            ThreadLocalHolder.withValue(logTag).d("drink module not enabled")
            return
        }

        if (wp.reminderMode == 0) {
            ThreadLocalHolder.withValue(logTag).d("drink reminder not enabled")
            return
        }

        if (wp.reminderInterval == 0L) {
            wp.reminderInterval = 600000L
        }

        val rp = ReminderPrefs
        // No reminder is checked until one full interval after ReminderPrefs.startTime. With
        // startTime T and ten minutes, nothing runs before T + 600000.
        val firstReminderInterval = rp.startTime + wp.reminderInterval
        val tag = ThreadLocalHolder.withValue(logTag)

        tag.d(
            "Now:" + ExcludedMarker.formatTime(System.currentTimeMillis()) + "  ,firstReminder:" +
                    ExcludedMarker.formatTime(firstReminderInterval) + " ,interval:" +
                    wp.reminderInterval)

        if (System.currentTimeMillis() < firstReminderInterval) {
            ThreadLocalHolder.withValue(logTag).d("new user, no need to check")
            return
        }

        val alertTime = resolveAlertTime()
        if (alertTime == -1L) {
            ThreadLocalHolder.withValue(logTag).d("no valid reminder")
            return
        }

        var isOldReminder = false
        // Read before the reset below, so the comparison later uses the last alert time from
        // before this slot changed, not the 0 written here.
        val lastAlertTime = rp.lastAlertTime

        // a new alert time: reset the stored reminder state
        if (alertTime != rp.alertTime) {
            rp.bulk {
                count = 0
                this.alertTime = alertTime
                targetTime = alertTime
                this.lastAlertTime = 0L
            }
        } else {
            isOldReminder = true
            ThreadLocalHolder.withValue(logTag).d("reminder already handled")
        }

        GlobalScope.launch(Dispatchers.Main) {
            var shouldShow: Boolean

            val db = AppDatabase.getInstance(context)
            // No reminder once the day's goal is reached, but only when goal tracking is enabled.
            if (db.goalPrefs.currentWater >= db.goalPrefs.dailyGoal &&
                db.goalPrefs.enabled) {
                ThreadLocalHolder.withValue(logTag).d("target finished")
                return@launch
            }

            // The popup is blocked when popups are off, the app is in the foreground, the screen
            // is locked, the device is in landscape, or the slot is 0 or equals targetAlertTime.
            // Each of these falls through to the notification path below.
            if (!rp.popupEnabled) {
                shouldShow = false
                ThreadLocalHolder.withValue(logTag).d("popup notification close")
            } else if (ActivityTracker.inForeground) {
                shouldShow = false
                ThreadLocalHolder.withValue(logTag).d("App foreground")
            } else {
                val km = context.getSystemService(Context.KEYGUARD_SERVICE)
                        as? KeyguardManager

                if (km != null && km.isKeyguardLocked) {
                    shouldShow = false
                    ThreadLocalHolder.withValue(logTag).d("Screen is lock")
                } else if (context.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                    shouldShow = false
                    ThreadLocalHolder.withValue(logTag).d("Landscape mode")
                } else if (alertTime == 0L || alertTime == rp.targetAlertTime) {
                    shouldShow = false
                    ThreadLocalHolder.withValue(logTag).d("target alert time equal")
                } else {
                    val wpInterval = WaterPlanPreferences.instance.let {
                        if (it.reminderInterval == 0L) {
                            it.reminderInterval = 600000L
                        }
                        it.reminderInterval
                    }

                    // For a new slot within two intervals of the previous alert, the popup is
                    // skipped but counted. With a ten-minute interval and the last alert 15 min
                    // ago, 15 < 20 blocks it and increments count.
                    if (!isOldReminder && System.currentTimeMillis() - lastAlertTime < 2L * wpInterval) {
                        // too short notify time
                        ThreadLocalHolder.withValue(logTag).d("too short from last notification")
                        shouldShow = false
                        rp.bulk {
                            lastShowTime = System.currentTimeMillis()
                            count += 1
                        }
                    } else if (System.currentTimeMillis() - rp.lastShowTime <
                        intervalFactors.showFactor * wpInterval) {
                        shouldShow = false
                        ThreadLocalHolder.withValue(logTag).d("too short from last show time")
                    } else {
                        // A popup needs now to be at or after the slot and within maxAlarmFactor
                        // intervals of it. It also needs fewer than maxNotifyCount popups so far
                        // for this slot.
                        val sinceAlert = System.currentTimeMillis() - alertTime
                        if (sinceAlert < 0 ||
                            sinceAlert > intervalFactors.maxAlarmFactor * wpInterval) {
                            shouldShow = false
                            ThreadLocalHolder.withValue(logTag).d("too short to next alarm time")
                        } else if (rp.count < intervalFactors.maxNotifyCount) {
                            shouldShow = true
                            ThreadLocalHolder.withValue(logTag).d(
                                "" + rp.count + "   " + intervalFactors.maxNotifyCount)
                        } else {
                            shouldShow = false
                            ThreadLocalHolder.withValue(logTag).d("reach max limit")
                        }
                    }
                }
            }

            if (shouldShow) {
                val pendingAlert = AppDatabase.getInstance(context).pendingAlert
                // With a pending source the popup waits for its first change. The observer removes
                // itself before showing, so showAlert runs once per registration.
                if (pendingAlert == null) {
                    showAlert()
                } else {
                    // the source reports by itself (a LiveData); the popup waits for its value
                    pendingAlert.observeForever(object : Observer<Any?> {
                        override fun onChanged(value: Any?) {
                            pendingAlert.removeObserver(this)
                            showAlert()
                        }
                    })
                }
            } else {
                // Posts at most one high-priority notification per slot. The stored lastAlertTime
                // equals this slot after the first post, and was reset to 0 when the slot changed.
                if (alertTime != rp.lastAlertTime) {
                    showNotification(true)
                    Analytics.getInstance().track("show_reminder")
                    rp.lastAlertTime = alertTime
                }
            }
        }
    }

    /**
     * Recomputes the current slot, and counts a popup only while the app is not in the foreground.
     * It posts a non-high notification once per slot, tracked through ReminderPrefs.lastAlertTime.
     */
    private fun showAlert() {
        ThreadLocalHolder.withValue(logTag).d("show drink reminder alert")

        val lastAlertTime = resolveAlertTime()

        if (!ActivityTracker.inForeground) {
            val rp = ReminderPrefs
            rp.bulk {
                count += 1
                lastShowTime = System.currentTimeMillis()
            }
        }

        if (lastAlertTime != -1L && lastAlertTime != ReminderPrefs.lastAlertTime) {
            showNotification(false)
            ThreadLocalHolder.withValue(logTag).d("change alert show time to " +
                    ExcludedMarker.formatTime(nextAlertTime(System.currentTimeMillis())))
            val rp = ReminderPrefs
            rp.lastAlertTime = lastAlertTime
        }
    }

    companion object {
        /**
         * Returns the next slot at or after timeNow: the window start if before it, the next day's
         * start if past the end or if the next step overshoots the end. With start S, interval ten
         * minutes and timeNow S+25 min, the result is S+30 min. With timeNow exactly S+20 min, the
         * result is S+20 min.
         */
        fun nextAlertTime(timeNow: Long): Long {
            var timeNow = timeNow
            var startTime = WaterPlanPreferences.instance.let {
                ExcludedMarker.todayAt(it.reminderStartHour, it.reminderStartMinute)
            }
            var endTime = WaterPlanPreferences.instance.let {
                ExcludedMarker.todayAt(it.reminderEndHour, it.reminderEndMinute)
            }

            // Uses the same midnight-crossing adjustment as resolveAlertTime so both methods agree
            // on the window.
            if (endTime <= startTime) {
                if (timeNow <= startTime && timeNow <= ExcludedMarker.nextDay(endTime)) {
                    startTime = ExcludedMarker.previousDay(startTime)
                } else {
                    endTime = ExcludedMarker.nextDay(endTime)
                }
            }

            // A zero interval is replaced first, because the stepping loop below would otherwise
            // never end.
            if (WaterPlanPreferences.instance.reminderInterval == 0L) {
                WaterPlanPreferences.instance.reminderInterval = 600000L
            }

            val interval = WaterPlanPreferences.instance
                .reminderInterval
            if (timeNow <= startTime) {
                timeNow = startTime
            } else if (timeNow > endTime) {
                timeNow = ExcludedMarker.nextDay(startTime)
            } else {
                var expected = startTime

                // Unlike resolveAlertTime, this loop stops at the first slot not before timeNow,
                // so it rounds up instead of down.
                while (expected < timeNow) {
                    expected += interval
                }

                if (expected > endTime) {
                    timeNow = ExcludedMarker.nextDay(startTime)
                } else {
                    timeNow = expected
                }
            }
            return timeNow
        }
    }
}
