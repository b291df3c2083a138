@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.helper

import admodel.AdData
import analytics.Analytics
import anim.Composition
import animatable.ColorValue
import animatable.FloatValue
import animatable.IntValue
import animatable.PointValue
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.datastore.preferences.protobuf.ByteString
import androidx.fragment.app.FragmentActivity
import auth.Credential
import auth.FacebookCredential
import auth.GithubCredential
import auth.GoogleCredential
import auth.OAuthCredential
import auth.PlayGamesCredential
import auth.TwitterCredential
import backup.SpDataMerger
import buffer.SampleBuffer
import cache.CacheKey
import cache.FileCache
import card.CardDelegate
import card.RoundedDrawable
import card.ShadowDrawable
import chart.ChartData
import app.ui.DebouncedClickListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaic
import com.google.android.gms.internal.measurement.zzoj
import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.google.android.material.resources.MaterialAttributes
import contexts.ContextProvider
import crash.EventSink
import app.dao.StartupTask
import app.dao.UserPreferences
import app.dao.WaterRecordDao
import dataset.LineDataSetImpl
import dates.DateUtils
import app.dialog2.ExactAlarmGuideDialog
import disk.DiskStore
import encode.DataEncoder
import app.faq.FaqText
import filters.ItemFilters
import i18n.LocaleHolder
import java.io.BufferedOutputStream
import java.io.File
import java.io.InterruptedIOException
import java.math.BigDecimal
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.ConcurrentSkipListMap
import json.BufferedJsonReader
import json.JsonReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import logging.AppLogger
import ltd.easyhealth.decode.Decoder
import measurement.FlagRegistry
import measurement.FlagSupplier
import media.SampleSource
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParser
import ui.PackageUtils
import palette.ColorValueParser
import parser.JsonValues
import parser.KeyframeListParser
import parser.PointValueParser
import parser.ValueParser
import provider.LineChartProvider
import scaling.DisplayScale
import app.support.EventLogger
import app.support.OpenSettingsAction
import app.util.CommonUtils
import britetro.watertracker.waterreminder.drinkwaterapp.R
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository
import britetro.watertracker.waterreminder.drinkwaterapp.model.AppSpData

class AppHelper : ValueParser<Float>, ObjectConstructor<Any>, SpDataMerger.Migration, FlagSupplier, EventSink,
    SampleSource, DataEncoder, ContextProvider, FileCache {
    companion object {
        @JvmField
        var debugMode: Boolean = false
        lateinit var application: Context
        @JvmField
        var showExactAlarmPrompt = true
        var logEnabled: Boolean = false
        var globalContext: Context? = null
        @JvmField
        val INSTANCE = AppHelper()
        val styleableAttrs =
            intArrayOf(
                R.attr.innerImage,
                R.attr.innerImagePadding,
                R.attr.max,
                R.attr.progressStyle,
                R.attr.roundColor,
                R.attr.roundProgressColor,
                R.attr.roundWidth,
                R.attr.style,
                R.attr.textColor,
                R.attr.textFont,
                R.attr.textIsDisplayable,
                R.attr.textSize
            )
        val fallbackInstance: AppHelper = AppHelper()
        val defaultHelper: AppHelper = AppHelper()
        val userPropertyNames = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )
        val userPropertyAbbreviations = arrayOf(
            "", "", "", "", "", "_lair", "", "_lte", "", "",
            "", "", "_lgclid", "", ""
        )
        val sharedHelper: AppHelper = AppHelper()
        val commonHelper: AppHelper = AppHelper()
        val undefinedMarker: FaqText = FaqText("UNDEFINED")
        val reusableClaimedMarker: FaqText = FaqText("REUSABLE_CLAIMED")
        private val tempXyz = ThreadLocal<DoubleArray>()

        @JvmStatic
        fun bindDebouncedClick(view: View, function: (View?) -> Unit) {
            view.setTag(1123461123, 600L)
            view.setOnClickListener(DebouncedClickListener(view, function))
        }

        @JvmStatic
        fun getAppContext(): Context = application

        @JvmStatic
        fun xorDecrypt(str: String, key: String): String = decodeString(str, key)

        @JvmStatic
        fun decode(str: String, key: String): String = decodeString(str, key)

        @JvmStatic
        fun openUrl(url: String?, packageName: String?, intent: Intent?, bundle: Bundle?, context: Context): Boolean =
            openLink(url, packageName, intent, bundle, context)

        @JvmStatic
        fun decodeString(str: String, key: String): String {
            return String(
                if (!Decoder.a) str.toByteArray(Charset.defaultCharset()) else Decoder.decodeBytesNative(str, key),
                StandardCharsets.UTF_8
            )
        }

        @JvmStatic
        fun ensureContextActive(context: CoroutineContext) {
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun escapeByteString(byteString: ByteString): String {
            val size = byteString.size()
            val sb = StringBuilder(size)
            var i = 0
            var b: Int
            while (i < size) {
                b = byteString.byteAt(i).toInt()
                when (b) {
                    7 -> sb.append("")
                    8 -> sb.append("")
                    9 -> sb.append("")
                    10 -> sb.append("")
                    11 -> sb.append("")
                    12 -> sb.append("")
                    13 -> sb.append("")
                    34 -> sb.append("")
                    39 -> sb.append("")
                    92 -> sb.append("")
                    else -> {
                        var b2 = b
                        if (b2 < 32 || b2 > 126) {
                            // Non-printable bytes become a three-digit octal escape
                            sb.append('\\')
                            sb.append(((b2.ushr(6) and 3) + 48).toChar())
                            sb.append(((b2.ushr(3) and 7) + 48).toChar())
                            b2 = (b2 and 7) + 48
                        }
                        sb.append(b2.toChar())
                    }
                }
                i++
            }
            return sb.toString()
        }

        @JvmStatic
        fun statusToException(status: Status): ApiException {
            return if (status.resolution != null) ResolvableApiException(status) else ApiException(status)
        }

        @JvmStatic
        fun getFillLinePosition(dataSet: LineDataSetImpl, provider: LineChartProvider): Float {
            val yChartMax = provider.yChartMax
            val yChartMin = provider.yChartMin
            val lineData: ChartData = provider.lineData
            val highest = dataSet.highestValue()
            var fillPosition = 0.0f
            if (!(highest > 0.0f) || !(dataSet.lowestValue() < 0.0f)) {
                val max = if (lineData.maxY > 0.0f) 0.0f else yChartMax
                val min = if (lineData.minY < 0.0f) 0.0f else yChartMin
                fillPosition = if (dataSet.lowestValue() >= 0.0f) min else max
            }
            return fillPosition
        }

        @JvmStatic
        fun findMatchingItem(name: String, variant: String?, list: ArrayList<AdData>): AdData? {
            for (item in list) {
                if (item.name.equals(name)) {
                    val empty = TextUtils.isEmpty(variant)
                    val tag = item.tag
                    if (empty && TextUtils.isEmpty(tag)) {
                        return item
                    }
                    if (!TextUtils.isEmpty(variant) && !TextUtils.isEmpty(tag) && (variant == tag || "" == tag)) {
                        return item
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun groupRecordsByDate(): LinkedHashMap<String, ArrayList<WaterRecord>> {
            val companion = WaterRecordRepository.Companion
            val waterRecordRepository = companion.getInstance(requireAppContext())
            val waterRecordDao = waterRecordRepository.waterRecordDao
            val records = waterRecordDao.getRecords(true) as ArrayList<WaterRecord>
            val groupedRecords = LinkedHashMap<String, ArrayList<WaterRecord>>()
            for (record in records) {
                val dateKey =
                    CommonUtils.formatDateDefault(record.time)
                val list = groupedRecords.getOrPut(dateKey) { ArrayList() }
                list.add(record)
                groupedRecords[dateKey] = list
            }
            return groupedRecords
        }

        @JvmStatic
        fun isColorDark(color: Int): Boolean {
            if (color != 0) {
                val tempArray = tempXyz
                var xyz: DoubleArray? = tempArray.get()
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    tempArray.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // sRGB to linear, then to XYZ; the Y component is the relative luminance
                val sr = red / 255.0
                val lr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val lg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val lb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * lb + (0.3576 * lg + 0.4124 * lr)) * 100.0
                val luminance = (0.0722 * lb + (0.7152 * lg + 0.2126 * lr)) * 100.0
                xyz[1] = luminance
                xyz[2] = (lb * 0.9505 + (lg * 0.1192 + lr * 0.0193)) * 100.0
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isEndTagNamed(parser: XmlPullParser, name: String): Boolean {
            return parser.eventType == 3 && parser.name.equals(name)
        }

        @JvmStatic
        fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean {
            return parser.eventType == 2 && parser.name.equals(name)
        }

        @JvmStatic
        fun withAlphaFactor(factor: Float, background: Int, foreground: Int): Int {
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * factor)),
                background
            )
        }

        @JvmStatic
        fun parseJsonFilters(json: String?, result: ArrayList<AdData>) {
            val adsToRemove = json
            if (adsToRemove != null && adsToRemove != "") {
                try {
                    val jsonArray = JSONArray(adsToRemove)
                    val keepList = ArrayList<AdData>()
                    for (i in 0 until jsonArray.length()) {
                        val entry = jsonArray.getString(i)
                        AppLogger.addPrimaryItems(entry, result, keepList)
                        ItemFilters.addPrimaryItems(entry, result, keepList)
                        CommonUtils.addCountryIcons(entry, result, keepList)
                        val match = if (entry == decodeString("", "")) {
                            findMatchingItem(PackageUtils.TAG, decodeString("", ""), result)
                        } else {
                            null
                        }
                        if (match != null) {
                            keepList.add(match)
                        }
                    }
                    result.clear()
                    result.addAll(keepList)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun loadPrimaryResource(reader: BufferedJsonReader, composition: Composition): ColorValue {
            val graphics = KeyframeListParser.parse(reader, composition, 1f, ColorValueParser.INSTANCE, false)
            return ColorValue(0, graphics)
        }

        @JvmStatic
        fun loadScaledResource(reader: JsonReader, composition: Composition, isDp: Boolean): FloatValue {
            val graphics =
                KeyframeListParser.parse(reader, composition, if (isDp) DisplayScale.dpScale() else 1f, fallbackInstance, false)
            return FloatValue(graphics)
        }

        @JvmStatic
        fun loadSecondaryResource(reader: BufferedJsonReader, composition: Composition): IntValue {
            val graphics = KeyframeListParser.parse(reader, composition, 1f, AppLogger.integerParser, false)
            return IntValue(graphics)
        }

        @JvmStatic
        fun updateFirstRecordAchievement() {
            val companion2 = DataRepository.Companion
            val dataRepository = companion2.getInstance(requireAppContext())
            val dataDao = dataRepository.dataDao()
            val companion = WaterRecordRepository.Companion
            val waterRecordRepository = companion.getInstance(requireAppContext())
            val waterRecordDao = waterRecordRepository.waterRecordDao
            val list = waterRecordDao.getRecords(true) as ArrayList<WaterRecord>
            val dataEntity = dataDao.findByName(decodeString("", ""))
            if (dataEntity != null) {
                if (!list.isEmpty() && !dataEntity.reach) {
                    dataEntity.reach = true
                    synchronized(DataRepository::class.java) {
                        dataDao.update(dataEntity)
                    }
                    persistAchievement(dataEntity)
                } else if (list.isEmpty() && dataEntity.reach) {
                    dataEntity.reach = false
                    synchronized(DataRepository::class.java) {
                        dataDao.update(dataEntity)
                    }
                }
            }
        }

        @JvmStatic
        fun updateVarietyAchievement() {
            val waterRecords = requireAppContext()
            val companion = WaterRecordRepository.Companion
            val repository = companion.getInstance(waterRecords)
            val waterRecordDao = repository.waterRecordDao
            val list = waterRecordDao.getRecords(true) as ArrayList<WaterRecord>
            val kinds = ArrayList<Int>()
            for (waterRecord in list) {
                if (!kinds.contains(waterRecord.drinksId)) {
                    val drinkId = waterRecord.drinksId
                    val id = if (drinkId != null) drinkId else 0
                    kinds.add(id)
                }
            }
            val companion2 = DataRepository.Companion
            val appContext = companion2.getInstance(requireAppContext())
            val dataDao = appContext.dataDao()
            val dataEntity = dataDao.findByName(decodeString("", ""))
            if (dataEntity != null) {
                if (kinds.size >= 3 && !dataEntity.reach) {
                    dataEntity.reach = true
                    synchronized(DataRepository::class.java) {
                        dataDao.update(dataEntity)
                    }
                    persistAchievement(dataEntity)
                } else if (kinds.size < 3 && dataEntity.reach) {
                    dataEntity.reach = false
                    synchronized(DataRepository::class.java) {
                        dataDao.update(dataEntity)
                    }
                }
            }
        }

        @JvmStatic
        fun openLink(
            url: String?,
            packageName: String?,
            intent: Intent?,
            bundle: Bundle?,
            context: Context
        ): Boolean {
            return try {
                val intent2 = intent ?: Intent("android.intent.action.VIEW", Uri.parse(url))
                if (context !is Activity) {
                    intent2.addFlags(268435456)
                }
                if (packageName != null) {
                    intent2.setPackage(packageName)
                }
                if (bundle != null) {
                    intent2.putExtras(bundle)
                }
                context.startActivity(intent2)
                true
            } catch (th: Throwable) {
                logError(null, "IntentUtils: Unable to open link - " + th.message)
                false
            }
        }

        // Resumes the continuation, running it on the current event loop when no dispatch is needed
        @JvmStatic
        fun <T> resumeDispatched(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
            if (continuation is DispatchedContinuation) {
                val exception = result.exceptionOrNull()
                var resumed = false
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        CompletedWithCancellation(result.getOrNull(), onCancellation)
                    } else {
                        result.getOrNull()
                    }
                } else {
                    CompletedExceptionally(exception, false)
                }
                val delegate = continuation.continuation
                continuation.context
                val dispatcher = continuation.dispatcher
                if (dispatcher.isDispatchNeeded(continuation.context)) {
                    continuation._state = state
                    continuation.resumeMode = 1
                    dispatcher.dispatch(continuation.context, continuation)
                } else {
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    if (eventLoop.isUnconfinedLoopActive) {
                        continuation._state = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = continuation.context[Job]
                            if (job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                continuation.cancelCompletedResult(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                                resumed = true
                            }
                            if (!resumed) {
                                val countOrElement = continuation.countOrElement
                                val context = delegate.context
                                val oldValue = updateThreadContext(context, countOrElement)
                                val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                    delegate.updateUndispatchedCompletion(context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched === null || undispatched.clearThreadContext()) {
                                        restoreThreadContext(context, oldValue)
                                    }
                                }
                            }
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                continuation.handleFatalException(e, null)
                            } catch (e2: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw e2
                            }
                        }
                        eventLoop.decrementUseCount(true)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun checkExactAlarmPermission(activity: FragmentActivity): Boolean {
            val decoded = decodeString("", "")
            if (!showExactAlarmPrompt) {
                return true
            }
            decodeString("", "")
            val canSchedule = if (Build.VERSION.SDK_INT > 33) {
                try {
                    val alarmManager =
                        activity.getSystemService(decodeString("", "")) as AlarmManager
                    alarmManager.canScheduleExactAlarms()
                } catch (ex: Exception) {
                    true
                }
            } else {
                true
            }
            val preferences = UserPreferences.INSTANCE
            val guideShownCount = UserPreferences.streakDaysPref.getValue(preferences, UserPreferences.propertyDelegates[38])
            val alwaysShowGuide = UserPreferences.rewardsEnabled.getValue(preferences, UserPreferences.propertyDelegates[39])
            if ((canSchedule || guideShownCount >= 2) && !alwaysShowGuide) {
                return true
            }
            val dialog = ExactAlarmGuideDialog(activity)
            val action = OpenSettingsAction(activity)
            val displayName = decodeString("", "")
            dialog.onDismiss = action
            dialog.show()
            showExactAlarmPrompt = false
            return false
        }

        @JvmStatic
        fun getMonthName(month: Int, short: Boolean): String {
            val calendar = Calendar.getInstance()
            calendar.set(
                Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            )
            calendar.set(Calendar.MONTH, month - 1)
            val format = if (short) "MMM" else "MMMM"
            val sdf = SimpleDateFormat(format, LocaleHolder.locale)
            return sdf.format(calendar.time)
        }

        @JvmStatic
        fun buildAuthRequest(credential: Credential, tenantId: String?): zzaic {
            Preconditions.checkNotNull(credential)
            if (GoogleCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val googleCredential = credential as GoogleCredential
                return zzaic(googleCredential.idToken, googleCredential.accessToken, "google.com", null, null, null, tenantId, null, null)
            }
            if (FacebookCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val facebookCredential = credential as FacebookCredential
                return zzaic(null, facebookCredential.accessToken, "facebook.com", null, null, null, tenantId, null, null)
            }
            if (TwitterCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val twitterCredential = credential as TwitterCredential
                val token = twitterCredential.token
                return zzaic(null, token, "twitter.com", null, twitterCredential.secret, null, tenantId, null, null)
            }
            if (GithubCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val token = (credential as GithubCredential).accessToken
                return zzaic(null, token, "github.com", null, null, null, tenantId, null, null)
            }
            if (PlayGamesCredential::class.java.isAssignableFrom(credential.javaClass)) {
                val playGamesCredential = credential as PlayGamesCredential
                return zzaic(null, null, "playgames.google.com", null, null, playGamesCredential.serverAuthCode, tenantId, null, null)
            }
            if (!OAuthCredential::class.java.isAssignableFrom(credential.javaClass)) {
                throw IllegalArgumentException("Unsupported credential type.")
            }
            val oAuthCredential = credential as OAuthCredential
            var request = oAuthCredential.pendingRequest
            if (request == null) {
                val idToken = oAuthCredential.idToken
                val accessToken = oAuthCredential.accessToken
                val providerId = oAuthCredential.providerId
                val secret = oAuthCredential.secret
                val pendingToken = oAuthCredential.pendingToken
                val rawNonce = oAuthCredential.rawNonce
                request = zzaic(idToken, accessToken, providerId, null, secret, null, tenantId, pendingToken, rawNonce)
            }
            return request
        }

        @JvmStatic
        fun updateTotalVolumeAchievements() {
            val companion = WaterRecordRepository.Companion
            val waterRecordRepository = companion.getInstance(requireAppContext())
            val waterRecordDao = waterRecordRepository.waterRecordDao
            val companion2 = DataRepository.Companion
            val dataRepository = companion2.getInstance(requireAppContext())
            val dataDao = dataRepository.dataDao()
            val latestTimestamp = waterRecordDao.getLatestTimestamp()
            val f = 1000f
            val totalLiters = latestTimestamp / f
            val liters = arrayOf<Int>(3, 30, 60, 100, 300, 500)
            val fmt = decodeString("", "")
            var achievement: Achievement? = null
            for (i in 0 until 6) {
                val volume = liters[i]
                val prefFormat = String.format(fmt, i)
                val volumeAchievement =
                    dataDao.findByName(prefFormat)
                if (volumeAchievement != null) {
                    val reach = volume.toFloat()
                    val r = totalLiters >= reach
                    if (r && !volumeAchievement.reach) {
                        volumeAchievement.reach = true
                        synchronized(DataRepository::class.java) {
                            dataDao.update(volumeAchievement)
                            achievement = volumeAchievement
                        }
                    } else if (totalLiters < reach && volumeAchievement.reach) {
                        volumeAchievement.reach = false
                        synchronized(DataRepository::class.java) {
                            dataDao.update(volumeAchievement)
                        }
                    }
                }
            }
            achievement?.let {
                persistAchievement(it)
            }
        }

        @JvmStatic
        fun nullSafeEquals(first: Any?, second: Any?): Boolean {
            var equal = true
            if (first !== second) {
                if (first != null) {
                    if (!first.equals(second)) {
                        return false
                    }
                } else {
                    equal = false
                }
            }
            return equal
        }

        @JvmStatic
        fun updateStreakAchievements() {
            val companion = WaterRecordRepository.Companion
            val waterRecordRepository = companion.getInstance(requireAppContext())
            val waterRecordDao = waterRecordRepository.waterRecordDao
            val companion2 = DataRepository.Companion
            val dataRepository = companion2.getInstance(requireAppContext())
            val dataDao = dataRepository.dataDao()
            val now = System.currentTimeMillis()
            var streak = 0
            var floorDaysAgo = 1
            // Count the consecutive earlier days that reached the daily goal
            while (floorDaysAgo < 31) {
                val start = CommonUtils.getDayStartBefore(floorDaysAgo, now)
                val end = CommonUtils.getDayEndBefore(floorDaysAgo, now)
                var total = 0L
                for (waterRecord in WaterRecordDao.WaterRecordQueries.getRecordsInRange(waterRecordDao, start, end) as List<WaterRecord>) {
                    total += waterRecord.water
                }
                if (total >= UserPreferences.INSTANCE.getDailyGoal()) {
                    streak += 1
                } else {
                    break
                }
                floorDaysAgo++
            }
            var total1 = 0L
            val dayStart = DateUtils.startOfDay(System.currentTimeMillis())
            val dayEnd = DateUtils.endOfDay(System.currentTimeMillis())
            for (waterRecord in WaterRecordDao.WaterRecordQueries.getRecordsInRange(waterRecordDao, dayStart, dayEnd) as List<WaterRecord>) {
                total1 += waterRecord.water
            }
            val z2 = total1 >= UserPreferences.INSTANCE.getDailyGoal()
            if (z2) {
                streak += 1
            }
            val message = (decodeString("", "") + streak)
            EventLogger.log(message)

            val thresholds = arrayOf<Int>(3, 5, 7, 15, 20, 30)
            val fmt = decodeString("", "")
            var achievement: Achievement? = null
            for (i in 0 until 6) {
                val value = thresholds[i]
                val key = String.format(fmt, i)
                val dataEntity = dataDao.findByName(key)
                if (dataEntity != null) {
                    if (streak >= value && !dataEntity.reach) {
                        dataEntity.reach = true
                        synchronized(DataRepository::class.java) {
                            dataDao.update(dataEntity)
                            achievement = dataEntity
                        }
                    } else if (streak < value && dataEntity.reach) {
                        dataEntity.reach = false
                        synchronized(DataRepository::class.java) {
                            dataDao.update(dataEntity)
                        }
                    }
                }
            }
            achievement?.let {
                persistAchievement(it)
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(first)
            val upper1 = Character.toUpperCase(second)
            return upper == upper1 || Character.toLowerCase(upper) == Character.toLowerCase(upper1)
        }

        @JvmStatic
        fun requireAppContext(): Context {
            return application
        }

        @JvmStatic
        fun getAttributeValue(parser: XmlPullParser, name: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i).equals(name)) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (name.equals(parser.getAttributeName(i))) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun resolveInteger(context: Context, attr: Int, defaultValue: Int): Int {
            val value: TypedValue? = MaterialAttributes.resolve(context, attr)
            if (value != null) {
                return value.data
            }
            return defaultValue
        }

        @JvmStatic
        fun resolveAttrOrThrow(view: View, attr: Int): Int {
            return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun roundDouble(scale: Int, value: Double): Double {
            val decimal = BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP)
            return decimal.toDouble()
        }

        @JvmStatic
        fun roundToString(scale: Int, value: Double): String {
            val decimal = BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP)
            return decimal.toString()
        }

        @JvmStatic
        fun javaBoxedClass(kClass: KClass<*>): Class<*> {
            var c: Class<*> = kClass.java
            if (!c.isPrimitive) {
                return c
            }
            when (c.name) {
                "double" -> c = java.lang.Double::class.java
                "int" -> c = java.lang.Integer::class.java
                "byte" -> c = java.lang.Byte::class.java
                "char" -> c = java.lang.Character::class.java
                "long" -> c = java.lang.Long::class.java
                "void" -> c = java.lang.Void::class.java
                "boolean" -> c = java.lang.Boolean::class.java
                "float" -> c = java.lang.Float::class.java
                "short" -> c = java.lang.Short::class.java
                else -> {
                }
            }
            return c
        }

        @JvmStatic
        fun getDaysInMonth(year: Int, month: Int): Int {
            return GregorianCalendar(year, month, 0).get(Calendar.DAY_OF_MONTH)
        }

        @JvmStatic
        fun isNotNullOrEmpty(collection: Collection<*>?): Boolean {
            return !(collection == null || collection.isEmpty())
        }

        @JvmStatic
        fun isSameDay(first: Long, second: Long): Boolean {
            val format: Format = SimpleDateFormat(decodeString("", ""))
            return format.format(first) == format.format(second)
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        suspend fun joinEach(jobs: List<Job>) {
            for (job in jobs) {
                job.join()
            }
        }

        @JvmStatic
        fun mapCapacity(i: Int): Int {
            return when {
                i < 0 -> i
                i < 3 -> i + 1
                i < 1073741824 -> (i.toFloat() / 0.75f + 1.0f).toInt()
                else -> Int.MAX_VALUE
            }
        }

        /** Called before a screen or the banner reads its settings; the shrunk build kept only the call. */
        @JvmStatic
        fun prepare() {
        }

        @JvmStatic
        fun parseJsonRules(json: String?, result: ArrayList<AdData>) {
            if (json != null && json != "") {
                try {
                    val jsonArray = JSONArray(json)
                    val keepList = ArrayList<AdData>()
                    for (i in 0 until jsonArray.length()) {
                        val entry = jsonArray.getString(i)
                        AppLogger.addSecondaryItems(entry, result, keepList)
                        AppLogger.addExtraItems(entry, result, keepList)
                        ItemFilters.addSecondaryItems(entry, result, keepList)
                        ItemFilters.addExtraItems(entry, result, keepList)
                        CommonUtils.addCountryItems(entry, result, keepList)
                    }
                    result.clear()
                    result.addAll(keepList)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun loadAsyncResource(reader: BufferedJsonReader, composition: Composition): PointValue {
            val graphics = KeyframeListParser.parse(reader, composition, DisplayScale.dpScale(), PointValueParser.INSTANCE, true)
            return PointValue(graphics)
        }

        @JvmStatic
        fun onSuspended(frame: Continuation<*>) {
        }

        @JvmStatic
        fun updateGoalDaysAchievements() {
            val companion = DataRepository.Companion
            val achievementRepository =
                companion.getInstance(requireAppContext())
            val dataDao = achievementRepository.dataDao()
            val groupedRecords = groupRecordsByDate()
            val goalDays = ArrayList<String>()
            for ((date, records) in groupedRecords) {
                if (!records.isEmpty()) {
                    var total = 0L
                    for (record in records) {
                        total += record.water
                    }
                    if (total >= UserPreferences.INSTANCE.getDailyGoal()) {
                        goalDays.add(date)
                    }
                }
            }
            val message =
                (decodeString("", "") + goalDays.size)
            EventLogger.log(message)
            val thresholds = arrayOf<Int>()
            val fmtGoalDays = decodeString("", "")
            var achievement: Achievement? = null
            for (i in 0 until 10) {
                val threshold = thresholds[i]
                val prefGoalDays =
                    String.format(fmtGoalDays, i)
                val goalDaysAchievement =
                    dataDao.findByName(prefGoalDays)
                if (goalDaysAchievement != null) {
                    val z2 = goalDays.size >= threshold
                    if (z2 && !goalDaysAchievement.reach) {
                        goalDaysAchievement.reach = z2
                        synchronized(DataRepository::class.java) {
                            dataDao.update(goalDaysAchievement)
                            achievement = goalDaysAchievement
                        }
                    } else if (goalDays.size < threshold && goalDaysAchievement.reach) {
                        goalDaysAchievement.reach = z2
                        synchronized(DataRepository::class.java) {
                            dataDao.update(goalDaysAchievement)
                        }
                    }
                }
            }
            achievement?.let {
                persistAchievement(it)
            }
        }

        @JvmStatic
        fun compareFloat(first: Float, second: Float): Int {
            val diff = first - second
            if (diff > 1e-06f) {
                return 1
            }
            if (diff < -1e-06f) {
                return -1
            }
            return 0
        }

        @JvmStatic
        fun formatLog(tag: String?, message: String?): String {
            return StringBuilder().append(if (tag == null) "" else tag + ": ")
                .append(message ?: "<empty log>").toString()
        }

        @JvmStatic
        fun logDebug(str: String?) {
            logDebugMessage(null, str)
        }

        @JvmStatic
        fun addSuppressedIfDistinct(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                e.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun persistAchievement(a: Achievement) {
            if (debugMode) {
                Analytics.getInstance().post(decodeString("", ""), a)
            } else {
                Analytics.getInstance().post(decodeString("", ""), a)
            }
        }

        @JvmStatic
        fun logDebugMessage(tag: String?, message: String?) {
            if (logEnabled) {
                Log.d("[myTarget]", formatLog(tag, message))
            }
        }

        @JvmStatic
        fun logInfo(message: String?) {
            Log.i("[myTarget]", formatLog(null, message))
        }

        @JvmStatic
        fun logError(tag: String?, message: String?) {
            if (logEnabled) {
                Log.e("[myTarget]", formatLog(tag, message))
            }
        }

        @JvmStatic
        fun buildAchievementIconText(a: Achievement): String {
            val sb: StringBuilder
            val encoded: String
            val fallback: String
            if (a.reach) {
                sb = StringBuilder()
                sb.append(a.icon)
                encoded = "EmE="
                fallback = ""
            } else {
                sb = StringBuilder()
                sb.append(a.icon)
                encoded = "EmI="
                fallback = ""
            }
            sb.append(decodeString(encoded, fallback))
            return sb.toString()
        }

        @JvmStatic
        fun toLowerCaseAscii(str: String): String {
            val length = str.length
            var i = 0
            while (i < length) {
                val charAt = str[i]
                if (charAt >= 'A' && charAt <= 'Z') {
                    val cs = str.toCharArray()
                    while (i < length) {
                        val c = cs[i]
                        if (c >= 'A' && c <= 'Z') {
                            cs[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(cs)
                }
                i++
            }
            return str
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun getStringResourceByName(context: Context, name: String?): String {
            var result = ""
            if (name != null && !name.isBlank()) {
                try {
                    val resources = context.resources
                    val idName = decodeString("", "")
                    val packageName = context.packageName
                    val resId: Int =
                        resources.getIdentifier(name, idName, packageName)
                    result = context.resources.getString(resId)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            return result
        }

        @JvmStatic
        fun updateDayCountAchievements() {
            val groupedRecords = groupRecordsByDate()
            val companion = DataRepository.Companion
            val dataDao = companion.getInstance(requireAppContext()).dataDao()
            val thresholds = arrayOf<Int>()
            val fmt = decodeString("", "")
            var achievement: Achievement? = null
            for (i in 0..7) {
                val value = thresholds[i]
                val key = String.format(fmt, i)
                val dataEntity = dataDao.findByName(key)
                if (dataEntity != null) {
                    if (groupedRecords.size >= value && !dataEntity.reach) {
                        dataEntity.reach = true
                        synchronized(DataRepository::class.java) {
                            dataDao.update(dataEntity)
                            achievement = dataEntity
                        }
                    } else if (groupedRecords.size < value && dataEntity.reach) {
                        dataEntity.reach = false
                        synchronized(DataRepository::class.java) {
                            dataDao.update(dataEntity)
                        }
                    }
                }
            }
            achievement?.let {
                persistAchievement(it)
            }
        }

        @JvmStatic
        fun toAsciiUpperCase(str: String): String {
            val length = str.length
            var i = 0
            while (i < length) {
                val charAt = str[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val cs = str.toCharArray()
                    while (i < length) {
                        val c = cs[i]
                        if (c >= 'a' && c <= 'z') {
                            cs[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(cs)
                }
                i++
            }
            return str
        }

        @JvmStatic
        fun updateRecordCountAchievements() {
            val companion = WaterRecordRepository.Companion
            val waterRecordRepository = companion.getInstance(requireAppContext())
            val waterRecordDao = waterRecordRepository.waterRecordDao
            val companion2 = DataRepository.Companion
            val dataRepository = companion2.getInstance(requireAppContext())
            val dataDao = dataRepository.dataDao()
            val count = waterRecordDao.count
            val integers = arrayOf<Int>()
            val prefFormat = decodeString("", "")
            var achievementToPersist: Achievement? = null
            for (i in 0 until 9) {
                val threshold = integers[i]
                val key = String.format(prefFormat, i)
                val achievementEntity = dataDao.findByName(key)
                if (achievementEntity != null) {
                    if (count >= threshold && !achievementEntity.reach) {
                        achievementEntity.reach = true
                        synchronized(DataRepository::class.java) {
                            dataDao.update(achievementEntity)
                        }
                        achievementToPersist = achievementEntity
                    } else if (count < threshold && achievementEntity.reach) {
                        achievementEntity.reach = false
                        synchronized(DataRepository::class.java) {
                            dataDao.update(achievementEntity)
                        }
                    }
                }
            }
            achievementToPersist?.let {
                persistAchievement(it)
            }
        }

    }

    override fun migrate(json: String): String {
        val data = AppSpData()
        val stored: AppSpData? = Gson().fromJson(json, AppSpData::class.java)
        val gson: Gson
        if (stored == null) {
            gson = Gson()
        } else {
            data.acReachGoalTime = SpDataMerger.mergeValues(data.acReachGoalTime, stored.acReachGoalTime)
            data.acGoalKeeperNum = SpDataMerger.mergeValues(data.acGoalKeeperNum, stored.acGoalKeeperNum)
            gson = Gson()
        }
        return gson.toJson(data)
    }

    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    fun updateCardPadding(delegate: CardDelegate, elevation: Float) {
        val cardDelegate = delegate
        val background = cardDelegate.cardBackground as RoundedDrawable
        val useCompatPadding = delegate.cardView.useCompatPadding
        val cardView = delegate.cardView
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            cardDelegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val drawable = cardDelegate.cardBackground
            val padding: Float = (drawable as RoundedDrawable).padding
            val radius: Float = drawable.radius
            val maxShadowSize: Float
            if (cardView.preventCornerOverlap) {
                maxShadowSize = ((1.0 - ShadowDrawable.cornerFactor) * radius + padding).toFloat()
            } else {
                val shadowScale = ShadowDrawable.shadowScale
                maxShadowSize = padding
            }
            val leftPadding: Int = Math.ceil(maxShadowSize.toDouble()).toInt()
            val preventCornerOverlap1 = cardView.preventCornerOverlap
            val scaledPadding = padding * 1.5f
            val topPadding: Int = Math.ceil(
                (if (preventCornerOverlap1) ((1.0 - ShadowDrawable.cornerFactor) * radius + scaledPadding).toFloat() else scaledPadding).toDouble()
            ).toInt()
            cardDelegate.setShadowPadding(leftPadding, topPadding, leftPadding, topPadding)
        }
    }

    override fun put(key: CacheKey, writer: DiskStore.Writer) {
    }

    override fun delete(key: CacheKey) {
    }

    override val isEnabled: Boolean
        get() = true

    override fun release() {
    }

    override fun readData(dispatcher: Any, buffer: SampleBuffer, flags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun skipData(position: Long): Int {
        return 0
    }

    override val id: String
        get() = ""

    override fun parse(reader: JsonReader, scale: Float): Float {
        return JsonValues.readFloat(reader) * scale
    }

    override fun encode(data: Any, stream: BufferedOutputStream): Boolean {
        return false
    }

    override fun provideContext(): Context? {
        return globalContext
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    fun startBackgroundTask(start: Boolean) {
        Thread(StartupTask(this, start)).start()
    }

    @Throws(InterruptedIOException::class)
    fun throwIfInterrupted() {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }

    override fun zza(): Any {
        val flags = FlagRegistry.flags
        return zzoj.zzJ()
    }

}
