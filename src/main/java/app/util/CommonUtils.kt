/*
 * Collects static helpers that callers reach through the companion object, plus a class whose
 * library callback methods return fixed results. The largest group writes fields into a Parcel in
 * a header-plus-payload layout: fixed-size values carry their size in the header, while variable
 * ones go between beginVariableData and finishVariableData, which back-fills the length. Other
 * groups compute day, week and year boundaries in the default Calendar, format dates, keep the
 * chosen language in the language_sp preferences and mirror it into LocaleHolder.locale, encode
 * Kotlin durations, parse media and JSON input, and blend colors in linear light. Shared mutable
 * state sits in the companion: the reflected view field, the instant-app cache and faqConfig,
 * which must be set before openFaqScreen. The file-level Suppress lets the coroutine, flow and
 * Result helpers use members that Kotlin and kotlinx mark internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.LocaleList
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.lg.sync.SyncStatus

import com.google.android.gms.internal.ads.zzbsx
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import com.cylalor.faqlib.activity.FAQActivity

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.text.ttml.TtmlStyle
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.common.util.PlatformVersion

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.unboxState

import britetro.watertracker.waterreminder.drinkwaterapp.R

import app.dao.UserPreferences
import app.faq.FaqContent
import app.helper.AppHelper
import app.kotpref.GsonHolder
import app.store.SyncStatusStore
import admodel.AdData
import app.ads.AdsBootstrap
import config.FaqConfig
import dates.DateUtils
import app.support.LocaleUtils
import i18n.LocaleHolder
import logging.AppLogger
import picker.PickerValues

/**
 * No interface method here reads an instance field, so every instance behaves like any other.
 * construct hands Gson a fresh map on each call, and then only logs a failed task before returning
 * null.
 */
class CommonUtils : ObjectConstructor<Any>, Continuation<Any?, Any?>, zzcav, ResourceEncoder<Any> {

    // Replaces the visibility bits (mask 0xc) of the view's private flags.
    fun updateViewFlags(view: View, flags: Int) {
        // The reflective lookup runs at most once per process: viewFlagsFetched is set even when
        // the field is missing, so later calls skip straight to the null check below and then do
        // nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (ignore: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }

        val field = viewFlagsField
        if (field != null) {
            try {
                val currentFlags = field.getInt(view)
                // Clears bits 0xc of the current value and ORs in flags unmasked, so any bits of
                // flags outside 0xc get set too. Example: current 0xD with flags 0x8 gives 0x8 or
                // (0xD and 0xFFFFFFF3 = 0x1) = 0x9. An IllegalAccessException leaves the view
                // unchanged.
                viewFlagsField!!.setInt(view, flags or (currentFlags and 0xc.inv()))
            } catch (_: IllegalAccessException) {
            }
        }
    }

    /**
     * Logs a failed task and yields null whether or not the task succeeded, so a task chained
     * after this step never receives a value from it.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    fun b(str: String?, str2: String?): String? {
        return null
    }

    override fun getId(): String {
        return ""
    }

    override fun encode(value: Resource<Any>, bos: OutputStream): Boolean {
        return false
    }

    /**
     * Each call returns a new empty ConcurrentHashMap for Gson to fill; that map type rejects null
     * keys and null values.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    fun zza(): Any? {
        return zzoj.zzr()
    }

    override fun zza(o: Any?): Any? {
        return zzbsx.zzb(o as IBinder?)
    }

    companion object {
        /**
         * Must be assigned before openFaqScreen runs; checkInitialized throws otherwise.
         */
        lateinit var faqConfig: FaqContent

        /**
         * Application context whose answer is held in cachedIsInstantApp; isInstantApp compares it
         * by reference to decide whether the cached answer still applies.
         */
        @JvmField
        var cachedAppContext: Context? = null

        /**
         * Reflected View field used by updateViewFlags; stays null when the lookup failed.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var cachedIsInstantApp: Boolean? = null

        @JvmField
        var viewFlagsFetched: Boolean = false

        /**
         * Sentinel value, recognised by reference rather than by its name.
         */
        @JvmField
        val NO_OWNER = Symbol("NO_OWNER")

        /**
         * Resource attribute id arrays. In each one, platform ids come before app ids. When an
         * array is read through obtainStyledAttributes, an id's position is the index its value
         * comes back under, so inserting or reordering entries shifts every later index.
         */
        @JvmField
        val FRAGMENT_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val FRAGMENT_CONTAINER_VIEW_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.tag)

        /**
         * Ready-made instances of this class. Since it keeps no instance state, they act alike and
         * can be told apart only by reference.
         */
        @JvmField
        val FIRST_INSTANCE = CommonUtils()

        @JvmField
        val SECOND_INSTANCE = CommonUtils()

        @JvmField
        val APP_BAR_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            R.attr.elevation,
            R.attr.expanded,
            R.attr.liftOnScroll,
            R.attr.liftOnScrollTargetViewId,
            R.attr.statusBarForeground
        )

        @JvmField
        val APP_BAR_LAYOUT_CHILD_ATTRS = intArrayOf(
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
        )

        @JvmField
        val BADGE_ATTRS = intArrayOf(
            R.attr.backgroundColor,
            R.attr.badgeGravity,
            R.attr.badgeRadius,
            R.attr.badgeTextColor,
            R.attr.badgeWidePadding,
            R.attr.badgeWithTextRadius,
            R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText,
            R.attr.maxCharacterCount,
            R.attr.number,
            R.attr.verticalOffset,
            R.attr.verticalOffsetWithText
        )

        /**
         * Empty arrays request no attributes at all.
         */
        @JvmField
        val ATTRS_AFTER_BADGE = intArrayOf()

        @JvmField
        val ATTRS_BEFORE_CHIP_GROUP = intArrayOf()

        @JvmField
        val CHIP_GROUP_ATTRS = intArrayOf(
            R.attr.checkedChip,
            R.attr.chipSpacing,
            R.attr.chipSpacingHorizontal,
            R.attr.chipSpacingVertical,
            R.attr.selectionRequired,
            R.attr.singleLine,
            R.attr.singleSelection
        )

        @JvmField
        val CLOCK_FACE_VIEW_ATTRS = intArrayOf(
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
        )

        @JvmField
        val CLOCK_HAND_VIEW_ATTRS = intArrayOf(
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
        )

        @JvmField
        val EXTENDED_FAB_BEHAVIOR_ATTRS = intArrayOf(
            R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
        )

        @JvmField
        val FAB_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_autoHide)

        @JvmField
        val FLOW_LAYOUT_ATTRS = intArrayOf(
            R.attr.itemSpacing,
            R.attr.lineSpacing
        )

        @JvmField
        val FOREGROUND_LINEAR_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.foreground, android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
        )

        @JvmField
        val MATERIAL_AUTO_COMPLETE_TEXT_VIEW_ATTRS = intArrayOf(
            android.R.attr.inputType,
            R.attr.simpleItemLayout,
            R.attr.simpleItems
        )

        @JvmField
        val ATTRS_BEFORE_BUTTON_TOGGLE_GROUP = intArrayOf()

        @JvmField
        val MATERIAL_BUTTON_TOGGLE_GROUP_ATTRS = intArrayOf(
            R.attr.checkedButton,
            R.attr.selectionRequired,
            R.attr.singleSelection
        )

        @JvmField
        val MATERIAL_CALENDAR_ATTRS = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )

        @JvmField
        val MATERIAL_CALENDAR_ITEM_ATTRS = intArrayOf(
            android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom,
            R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            R.attr.itemTextColor
        )

        @JvmField
        val MATERIAL_CHECK_BOX_ATTRS = intArrayOf(
            R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.useMaterialThemeColors
        )

        @JvmField
        val MATERIAL_RADIO_BUTTON_ATTRS = intArrayOf(
            R.attr.buttonTint,
            R.attr.useMaterialThemeColors
        )

        @JvmField
        val MATERIAL_SHAPE_ATTRS = intArrayOf(
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )

        @JvmField
        val MATERIAL_TEXT_APPEARANCE_ATTRS = intArrayOf(
            android.R.attr.letterSpacing, android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val MATERIAL_TEXT_VIEW_ATTRS = intArrayOf(
            android.R.attr.textAppearance, android.R.attr.lineHeight,
            R.attr.lineHeight
        )

        @JvmField
        val MATERIAL_TOOLBAR_ATTRS = intArrayOf(
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered
        )

        @JvmField
        val RADIAL_VIEW_GROUP_ATTRS = intArrayOf(R.attr.materialCircleRadius)

        @JvmField
        val SCROLLING_VIEW_BEHAVIOR_ATTRS = intArrayOf(R.attr.behavior_overlapTop)

        @JvmField
        val SHAPE_APPEARANCE_ATTRS = intArrayOf(
            R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
        )

        @JvmField
        val SNACKBAR_LAYOUT_ATTRS = intArrayOf(
            android.R.attr.maxWidth,
            R.attr.actionTextColorAlpha,
            R.attr.animationMode,
            R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.elevation,
            R.attr.maxActionInlineWidth
        )

        @JvmField
        val ATTRS_AFTER_SNACKBAR_LAYOUT = intArrayOf()

        @JvmField
        val ATTRS_BEFORE_TEXT_INPUT_EDIT_TEXT = intArrayOf()

        @JvmField
        val TEXT_INPUT_EDIT_TEXT_ATTRS = intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)

        @JvmField
        val ATTRS_AFTER_TEXT_INPUT_EDIT_TEXT = intArrayOf()

        @JvmField
        val THEME_ENFORCEMENT_ATTRS = intArrayOf(
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
        )

        @JvmField
        val progressAttrs = intArrayOf(
            R.attr.digitalFont,
            R.attr.endText,
            R.attr.progressHeight,
            R.attr.startText,
            R.attr.textFont
        )

        @JvmField
        val THIRD_INSTANCE = CommonUtils()

        @JvmField
        val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        @JvmField
        val FOURTH_INSTANCE = CommonUtils()

        @JvmField
        val CONDITION_FALSE = Symbol("CONDITION_FALSE")

        @JvmStatic
        fun getUid(): String {
            // Falls back to the literal "0" both when FirebaseAuth can't be obtained and when
            // nobody is signed in. Per-user keys and paths built from it in loadSyncStatus,
            // getRemoteBackupPath and getUserFile therefore share one bucket in those cases.
            return getFirebaseAuthOrNull()?.currentUser?.uid ?: "0"
        }

        // SafeParcelable field header: the id in the low bits, the payload size in the high 16 bits.
        @JvmStatic
        fun writeLongObject(parcel: Parcel, id: Int, value: Long?) {
            // A null value writes nothing, not even a header, so the reader sees the field as
            // absent. The header value 0x80000 is 8 shl 16, giving a size of 8 bytes, the length
            // of a long.
            if (value == null) {
                return
            }
            parcel.writeInt(id or 0x80000)
            parcel.writeLong(value)
        }

        /**
         * With writeNull, a null parcelable is written as a header whose size field is 0; without
         * it, the field is skipped. Non-null values are written between beginVariableData and
         * finishVariableData, so the header ends up holding the exact byte length that
         * writeToParcel produced.
         */
        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int, writeNull: Boolean) {
            if (parcelable == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            parcelable.writeToParcel(parcel, flags)
            finishVariableData(start, parcel)
        }

        /**
         * The context parameter is not read; the answer comes from the app-wide
         * LocaleHolder.locale. It matches Arabic, Hebrew under its older code "iw", Persian and
         * Urdu; any other code, including "he", gives false.
         */
        @JvmStatic
        fun isRtlLanguage(context: Context): Boolean {
            val language = LocaleHolder.locale.language.lowercase()
            return language == "ar" ||
                    language == "iw" ||
                    language == "fa" ||
                    language == "ur"
        }

        /**
         * Same null handling as writeParcelable: a zero-size header is written only when writeNull
         * is true.
         */
        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
            if (value == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeString(value)
            finishVariableData(start, parcel)
        }

        @JvmStatic
        fun writeStringArray(parcel: Parcel, id: Int, values: Array<String>?, writeNull: Boolean) {
            if (values == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeStringArray(values)
            finishVariableData(start, parcel)
        }

        /**
         * Replaces any existing content of the file with the UTF-8 bytes of text. use closes the
         * stream even when write throws, and the IOException still reaches the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeText(file: File, text: String) {
            val bytes = text.toByteArray(Charsets.UTF_8)
            FileOutputStream(file).use { stream ->
                stream.write(bytes)
            }
        }

        /**
         * Layout is header, element count, then for each element either 0 for null or a
         * length-prefixed item from writeTypedItemWithSize with flags 0. Every element must be a
         * Parcelable or null; otherwise the cast throws ClassCastException after the header and
         * count are already written.
         */
        @JvmStatic
        fun writeTypedList(parcel: Parcel, id: Int, list: List<*>?, writeNull: Boolean) {
            if (list == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, parcelable, 0)
                }
            }
            finishVariableData(start, parcel)
        }

        /**
         * Moves to the last day of the same year in the default time zone, then to 23:59:59.999.
         * getActualMaximum makes that day 366 in leap years and 365 otherwise.
         */
        @JvmStatic
        fun endOfYear(time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            return calendar.apply { set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }.timeInMillis
        }

        /**
         * Throws ParserException when the pattern doesn't match or has other than exactly one
         * capturing group; otherwise returns group 1. Example: the pattern BANDWIDTH=(\d+) on the
         * line BANDWIDTH=800 returns "800".
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun parseStringAttr(line: String, pattern: Pattern, tag: String): String? {
            val matcher = pattern.matcher(line)
            if (!matcher.find() || matcher.groupCount() != 1) {
                throw ParserException("Couldn't match $tag tag in $line")
            }
            return matcher.group(1)
        }

        /**
         * Starts from DateUtils.getDayEnd(time), steps back the given number of calendar days,
         * then forces 23:59:59.999, so the result is a day end whatever time of day getDayEnd
         * returned. Example: days = 1 gives the last millisecond of the previous day; a negative
         * count moves forward.
         */
        @JvmStatic
        fun getDayEndBefore(days: Int, time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = DateUtils.getDayEnd(time)
            calendar.add(Calendar.DAY_OF_MONTH, -days)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            return calendar.apply { set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }.timeInMillis
        }

        /**
         * Mirror of getDayEndBefore that lands on 00:00:00.000. Example: days = 0 gives the start
         * of the same day as DateUtils.getDayStart(time).
         */
        @JvmStatic
        fun getDayStartBefore(days: Int, time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = DateUtils.getDayStart(time)
            calendar.add(Calendar.DAY_OF_MONTH, -days)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            return calendar.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        }

        // Reads the 33-bit PCR base from a transport stream packet, or returns the unset time.
        @JvmStatic
        fun readPcrFromPacket(packetBuffer: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            // Every rejection returns the same unset value, so a caller cannot tell a short buffer
            // from a wrong PID or a packet without a PCR.
            packetBuffer.setPosition(startOfPacket)
            // Needs the 4-byte header plus the adaptation field length byte.
            if (packetBuffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val tsPacketHeader = packetBuffer.readInt()
            // Bit 0x800000 of the header is the transport error indicator, so a damaged packet is
            // skipped.
            if ((0x800000 and tsPacketHeader) != 0) {
                return -9223372036854775807L
            }
            // The 13-bit PID sits in bits 8 to 20; packets of any other stream are ignored.
            if ((0x1fff00 and tsPacketHeader) shr 8 != pcrPid) {
                return -9223372036854775807L
            }
            // Bit 0x20 is the adaptation field control bit, which signals that an adaptation field
            // follows the header.
            val adaptationFieldExists = (tsPacketHeader and 0x20) != 0
            if (!adaptationFieldExists) {
                return -9223372036854775807L
            }
            // Order matters here. The first read consumes the adaptation field length, which must
            // be at least 7 (flags byte plus 6 PCR bytes); the second consumes the flags byte,
            // whose bit 0x10 is the PCR flag. Because && short-circuits, the flags byte is read
            // only when both size checks pass.
            if (packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7 && (packetBuffer.readUnsignedByte() and 0x10) == 16) {
                val pcrBytes = ByteArray(6)
                packetBuffer.readBytes(pcrBytes, 0, 6)
                // Builds the 33-bit base from the leading 33 bits of the 6 bytes, dropping the
                // reserved bits and the 9-bit extension after them. Example: bytes 00 00 00 01 80
                // give (1 shl 1) or (0x80 shr 7) = 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                        ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                        ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                        ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                        ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun readFileText(file: File): String {
            // Decodes the whole file as UTF-8 in 8192-char chunks. read returns -1 at end of
            // stream, which ends the loop, and use closes the reader and its stream on both return
            // and exception.
            InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                val writer = StringWriter()
                val buffer = CharArray(8192)
                while (true) {
                    val read = reader.read(buffer)
                    if (read < 0) {
                        break
                    }
                    writer.write(buffer, 0, read)
                }
                return writer.toString()
            }
        }

        @JvmStatic
        fun setCsdBuffers(format: MediaFormat, buffers: List<*>) {
            // Sets csd-0, csd-1 and so on in list order. ByteBuffer.wrap shares the array rather
            // than copying it, so later changes to an array show in the format. An element that is
            // not a ByteArray throws ClassCastException part way, leaving the earlier keys set.
            for (index in buffers.indices) {
                format.setByteBuffer("csd-$index", ByteBuffer.wrap(buffers[index] as ByteArray))
            }
        }

        @JvmStatic
        fun openFaqScreen(activity: Activity, tab: Int) {
            // Throws "must init" unless faqConfig was assigned; it runs first, so no activity is
            // started without that.
            checkInitialized()
            FaqConfig.ensureInstance()
            val intent = Intent(activity, FAQActivity::class.java)
            // The tab comes from the caller, while item position -1 and dark false are fixed for
            // every launch.
            intent.putExtra("intent_tab_position", tab)
            intent.putExtra("intent_item_position", -1)
            intent.putExtra("intent_dark", false)
            activity.startActivity(intent)
            // Called right after startActivity so that the slide animation applies to this
            // transition.
            activity.overridePendingTransition(
                R.anim.faq_slide_in_right, R.anim.faq_slide_out_left
            )
        }

        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: ScopeCoroutine<*>, receiver: ScopeCoroutine<*>, block: Function2<Any?, Any?, Any?>): Any? {
            // block is invoked directly with receiver and with coroutine as its continuation, so
            // it starts on the calling thread without dispatch. A thrown exception becomes a
            // CompletedExceptionally state instead of propagating at once.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // If block suspended, COROUTINE_SUSPENDED is returned and the coroutine completes
            // later through its continuation.
            if (result !== outcome) {
                val state = coroutine.makeCompletingOnce(result)
                // COMPLETING_WAITING_CHILDREN means child jobs are still running, so the result is
                // reported as suspended as well. Otherwise a failed state rethrows its cause and a
                // value is unwrapped from the job's boxed state.
                if (state !== COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    outcome = state.unboxState()
                }
            }
            return outcome
        }

        /**
         * The pattern comes from AppHelper.decodeString and the locale from LocaleHolder.locale.
         * Each call builds its own SimpleDateFormat, a class that is not thread-safe, so calls on
         * different threads never share a formatter.
         */
        @JvmStatic
        fun formatDateDefault(date: Long): String {
            Calendar.getInstance().timeInMillis = date
            return SimpleDateFormat(AppHelper.decodeString("", ""), LocaleHolder.locale).format(date)
        }

        /**
         * Differs from formatDateDefault only in its locale,
         * LocaleUtils.LocaleFactory.forIndex(0). Its output therefore does not change when
         * saveLanguageIndex or loadLanguageIndex update LocaleHolder.locale.
         */
        @JvmStatic
        fun formatDateLocal(date: Long): String {
            Calendar.getInstance().timeInMillis = date
            return SimpleDateFormat(AppHelper.decodeString("", ""), LocaleUtils.LocaleFactory.forIndex(0)).format(date)
        }

        /**
         * Returns the integer stored under the named key in the app's manifest metadata, or null
         * when the key is absent. A missing metadata bundle, a non-Int value or an unknown package
         * throws inside the try; the failure is logged at debug level and the result is also null.
         */
        @JvmStatic
        fun readDebugModeFlag(context: Context): Any? {
            return try {
                Int::class.javaObjectType.cast(
                    context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                        .get("com.my.target.debugMode")
                )
            } catch (e: Throwable) {
                Log.d(
                    "SystemUtils",
                    "SystemUtils: exception when access to application info with key - com.my.target.debugMode, " + e.message
                )
                null
            }
        }

        /**
         * The pattern comes from PickerValues.buildPattern for LocaleHolder.locale, and
         * AppLogger.formatDate does the formatting. formatDateWithZone differs only by passing
         * false to buildPattern.
         */
        @JvmStatic
        fun formatDateTimeLong(date: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            return AppLogger.formatDate(PickerValues.buildPattern(LocaleHolder.locale), calendar.timeInMillis)
        }

        /**
         * Its body matches formatDateDefault and formatDateTimeAlt line for line.
         */
        @JvmStatic
        fun formatDateOnly(date: Long): String {
            Calendar.getInstance().timeInMillis = date
            return SimpleDateFormat(AppHelper.decodeString("", ""), LocaleHolder.locale).format(date)
        }

        @JvmStatic
        fun formatDateWithZone(date: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            return AppLogger.formatDate(PickerValues.buildPattern(LocaleHolder.locale, false), calendar.timeInMillis)
        }

        @JvmStatic
        fun formatDateTimeAlt(date: Long): String {
            Calendar.getInstance().timeInMillis = date
            return SimpleDateFormat(AppHelper.decodeString("", ""), LocaleHolder.locale).format(date)
        }

        /**
         * Applies LocaleHolder.locale to the context's configuration. On API 24 and later it
         * returns a new context built from that configuration; below that it updates the existing
         * resources in place and returns the same context. If anything throws, the stack trace is
         * printed and the context held at that point is returned.
         */
        @JvmStatic
        fun wrapWithLocale(context: Context): Context {
            var context = context
            try {
                val locale: Locale = LocaleHolder.locale
                val res = context.resources
                val conf = res.configuration
                conf.setLocale(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context = context.createConfigurationContext(conf)
                } else {
                    context.resources.updateConfiguration(conf, null)
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
            return context
        }

        // Encodes a duration: units up to seconds are stored as nanoseconds, larger ones go through the long path.
        @JvmStatic
        fun intToDuration(value: Int, unit: DurationUnit): Long {
            // Every unit up to seconds fits: even Int.MAX_VALUE seconds is about 2.1e18 ns, below
            // the nanosecond ceiling of about 4.6e18. Example: 3 seconds becomes 3_000_000_000 ns,
            // stored shifted left as 6_000_000_000 with the low bit 0.
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
                DurationUnit.NANOSECONDS.toTimeUnit().convert(value.toLong(), unit.toTimeUnit()) shl 1
            } else {
                longToDuration(value.toLong(), unit)
            }
        }

        @JvmStatic
        fun beginTrace(sectionName: String) {
            if (Util.SDK_INT >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        // Stores the value as nanoseconds when it fits, otherwise as clamped milliseconds.
        @JvmStatic
        fun longToDuration(value: Long, unit: DurationUnit): Long {
            val nanoseconds = DurationUnit.NANOSECONDS
            // maxInUnit is the largest count of unit that converts to no more than
            // 4611686018426999999 ns, the nanosecond ceiling used here. Example: for DAYS it comes
            // to 53_375 days.
            val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, nanoseconds.toTimeUnit())
            // Values inside plus or minus maxInUnit are stored as nanoseconds with the low bit 0.
            // Larger ones are converted to milliseconds, clamped to plus or minus
            // 4611686018427387903, and tagged by durationOfMillis. Example: 100_000 days lies
            // outside, becomes 8_640_000_000_000 ms, and is stored as (8_640_000_000_000 shl 1) +
            // 1.
            if (LongRange(-maxInUnit, maxInUnit).contains(value)) {
                return nanoseconds.toTimeUnit().convert(value, unit.toTimeUnit()) shl 1
            }
            val milliseconds = DurationUnit.MILLISECONDS
            return durationOfMillis(milliseconds.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        /**
         * Returns quietly for a null activity or window. SystemProperties is a hidden platform
         * class, so it is reached by reflection; any failure turns the property into an empty
         * string.
         */
        @JvmStatic
        fun setTransparentStatusBar(activity: Activity?) {
            if (activity == null) {
                return
            }
            if (activity.window == null) {
                return
            }
            val emuiVersion: String = try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                systemProperties.getDeclaredMethod("get", String::class.java)
                    .invoke(systemProperties, "ro.build.version.emui") as String
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // FLAG_TRANSLUCENT_STATUS is cleared unless the property equals exactly
            // "EmotionUI_3.1"; in that case the flag stays as the window had it.
            if ("EmotionUI_3.1" != emuiVersion) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // This assignment replaces every earlier system UI flag on the decor view. The next
            // statement then adds the light status bar flag, so the final value is exactly these
            // three flags.
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // Color 0 is fully transparent, so content laid out under the status bar shows
            // through.
            activity.window.statusBarColor = 0
        }

        /**
         * commit writes synchronously, so the index is stored before the method moves on.
         * LocaleHolder.locale is updated only when the preferences opened and the write raised no
         * exception. An index outside localeList, such as -1, selects getDefaultLocale.
         */
        @JvmStatic
        fun saveLanguageIndex(context: Context, languageIndex: Int) {
            var sp: SharedPreferences? = null
            try {
                sp = context.getSharedPreferences("language_sp", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                // Preferences unavailable; the locale is left unchanged
            }
            if (sp != null) {
                try {
                    sp.edit().putInt("language_index", languageIndex).commit()
                    LocaleHolder.locale = if (languageIndex >= 0 && languageIndex < LocaleUtils.localeList.size) {
                        LocaleUtils.localeList[languageIndex]
                    } else {
                        getDefaultLocale()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs even when the preferences failed, applying whatever LocaleHolder.locale holds
            // at that point to the context's resource configuration.
            try {
                val resources = context.resources
                val configuration = resources.configuration
                configuration.setLocale(LocaleHolder.locale)
                context.applicationContext.createConfigurationContext(configuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so daysToWeekEnd is the distance to
         * Saturday; adding getFirstDayOfWeek() and taking % 7 moves that end. Example: with
         * getFirstDayOfWeek() = 1 on a Wednesday (4), (1 + 3) % 7 = 4 days ahead lands on Sunday
         * at 23:59:59.999. With 0, the same Wednesday moves 3 days to Saturday.
         */
        @JvmStatic
        fun endOfWeekMillis(time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val daysToWeekEnd = 7 - calendar.get(Calendar.DAY_OF_WEEK)
            calendar.add(Calendar.DAY_OF_MONTH, (UserPreferences.INSTANCE.getFirstDayOfWeek() + daysToWeekEnd) % 7)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            return calendar.apply { set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }.timeInMillis
        }

        /**
         * Kotlin's % keeps the sign of the dividend, so for these inputs the offset is zero or
         * negative and the calendar moves back. Example: with getFirstDayOfWeek() = 1 on a
         * Wednesday (4), (1 + 1 - 4 - 7) % 7 = -9 % 7 = -2, the Monday, at 00:00:00.000. With 0 it
         * is -10 % 7 = -3, the Sunday.
         */
        @JvmStatic
        fun startOfWeekMillis(time: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val daysToWeekStart = 1 - calendar.get(Calendar.DAY_OF_WEEK)
            calendar.add(Calendar.DAY_OF_MONTH, (UserPreferences.INSTANCE.getFirstDayOfWeek() + daysToWeekStart - 7) % 7)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            return calendar.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        }

        /**
         * A boolean takes a full 4-byte int, so the header size is 4 (0x40000), with true written
         * as 1 and false as 0. Unlike writeBooleanObject, a value is always written.
         */
        @JvmStatic
        fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        // Millisecond durations carry the low bit set.
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            // Example: 1500 ms becomes 3001. The low bit tells this form apart from the nanosecond
            // form, whose low bit is 0, built in intToDuration and longToDuration.
            return (millis shl 1) + 1L
        }

        /**
         * A null Boolean writes nothing at all, leaving the field absent.
         */
        @JvmStatic
        fun writeBooleanObject(parcel: Parcel, id: Int, value: Boolean?) {
            if (value == null) {
                return
            }
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(if (value) 1 else 0)
        }

        /**
         * Must pair with an earlier beginTrace on the same thread. Both calls are skipped below
         * API 18, so the pairing still holds there.
         */
        @JvmStatic
        fun endTrace() {
            if (Util.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        /**
         * The bundle goes inside a variable-length field; null handling matches writeString.
         */
        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
            if (bundle == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeBundle(bundle)
            finishVariableData(start, parcel)
        }

        /** Returns null when FirebaseAuth cannot be obtained; the failure is reported. */
        @JvmStatic
        fun getFirebaseAuthOrNull(): FirebaseAuth? {
            // Any exception from getInstance is wrapped in an IllegalStateException that keeps the
            // original message and cause, and its stack trace is printed.
            return try {
                FirebaseAuth.getInstance()
            } catch (e: Exception) {
                val error = IllegalStateException("FirebaseAuth.getInstance() error (" + e.message + ")", e)
                error.printStackTrace()
                // Reporting has its own guard, so a failing logger still lets the method return
                // null instead of throwing.
                try {
                    AppLogger.getInstance()
                    AppLogger.logException(error)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                null
            }
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?, writeNull: Boolean) {
            if (bytes == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeByteArray(bytes)
            finishVariableData(start, parcel)
        }

        /**
         * A float also occupies 4 bytes, hence the same 0x40000 size header as writeInt.
         */
        @JvmStatic
        fun writeFloat(parcel: Parcel, id: Int, value: Float) {
            parcel.writeInt(id or 0x40000)
            parcel.writeFloat(value)
        }

        /** Returns the first value emitted by [flow], or throws if it completes empty. */
        @JvmStatic
        suspend fun firstSuspending(flow: Flow<Any?>): Any? {
            // NULL is a sentinel distinct from Kotlin null, so a flow whose first value is null
            // returns null rather than being reported as empty.
            val result = Ref.ObjectRef<Any?>()
            result.element = NULL
            val collector = object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    result.element = value
                    // Throwing right after storing the value stops collection after the first
                    // emission; the exception carries this collector as its owner.
                    throw AbortFlowException(this)
                }
            }
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // An abort owned by some other collector, such as a nested operator inside the
                // flow, is rethrown so that its own owner handles it.
                if (e.owner !== collector) {
                    throw e
                }
            }
            val value = result.element
            if (value === NULL) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        /**
         * Returns the stored index, or -1 when the preferences can't be opened, nothing was
         * stored, or reading failed. An out-of-range index is still returned as is while
         * LocaleHolder.locale falls back to getDefaultLocale. Example: a stored 5 with three
         * locales returns 5 and sets the default locale.
         */
        @JvmStatic
        fun loadLanguageIndex(context: Context): Int {
            var sp: SharedPreferences? = null
            try {
                sp = context.getSharedPreferences("language_sp", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                // Preferences unavailable; the default locale is used
            }
            var result = -1
            try {
                val languageIndex = sp?.getInt("language_index", -1) ?: -1
                LocaleHolder.locale = if (languageIndex >= 0 && languageIndex < LocaleUtils.localeList.size) {
                    LocaleUtils.localeList[languageIndex]
                } else {
                    getDefaultLocale()
                }
                result = languageIndex
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, id: Int, value: Int) {
            parcel.writeInt(id or 0x40000)
            parcel.writeInt(value)
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, id: Int, values: IntArray?, writeNull: Boolean) {
            if (values == null) {
                if (writeNull) {
                    parcel.writeInt(id or 0)
                }
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeIntArray(values)
            finishVariableData(start, parcel)
        }

        /**
         * The preference key is "sync_status_" plus getUid(), so each signed-in user has its own
         * entry and signed-out use reads the "0" key. A missing preferences object, a missing key,
         * or JSON that parses to null all give a fresh SyncStatus().
         */
        @JvmStatic
        fun loadSyncStatus(): SyncStatus {
            val prefs = SyncStatusStore
            val name = "sync_status_" + getUid()
            var value: Any? = null
            val sharedPreferences = prefs.preferences
            if (sharedPreferences != null) {
                val json = sharedPreferences.getString(name, null)
                if (json != null) {
                    // A stored value with no Gson set in GsonHolder throws IllegalStateException
                    // instead of returning the default. Malformed JSON also throws, from fromJson.
                    val gson: Gson = GsonHolder.GSON ?: throw IllegalStateException("Gson has not been set to Kotpref")
                    // The anonymous TypeToken subclass captures the full SyncStatus type for Gson.
                    val parsed: Any? = gson.fromJson(json, object : TypeToken<SyncStatus>() {}.type)
                    if (parsed != null) {
                        value = parsed
                    }
                }
            }
            return value as SyncStatus? ?: SyncStatus()
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, id: Int, value: Long) {
            parcel.writeInt(id or 0x80000)
            parcel.writeLong(value)
        }

        /**
         * A relative path keyed by getUid(), with no leading slash and no storage root.
         */
        @JvmStatic
        fun getRemoteBackupPath(): String {
            return "user_data/" + getUid() + "/remote_backup.json"
        }

        /**
         * A null list writes nothing, not even a header. Each element is unboxed by a cast, so a
         * null or non-Long element throws after the header and count are already in the parcel.
         */
        @JvmStatic
        fun writeLongList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val start = beginVariableData(id, parcel)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                parcel.writeLong(list[index] as Long)
            }
            finishVariableData(start, parcel)
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val appContext = context.applicationContext
            val prevContext = cachedAppContext
            if (prevContext != null) {
                val cached = cachedIsInstantApp
                if (cached != null && prevContext === appContext) {
                    return cached
                }
            }
            cachedIsInstantApp = null
            // From Android O the package manager answers directly. On older releases the answer
            // depends on whether the context's class loader can load the instant apps runtime
            // class.
            if (PlatformVersion.isAtLeastO()) {
                cachedIsInstantApp = appContext.packageManager.isInstantApp
            } else {
                cachedIsInstantApp = try {
                    // The runtime class is only present when running as an instant app.
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }
            cachedAppContext = appContext
            return cachedIsInstantApp!!
        }

        /**
         * Uses the same language test as isRtlLanguage but reads the given context's current
         * configuration. The two can therefore disagree when that configuration's locale differs
         * from LocaleHolder.locale.
         */
        @JvmStatic
        fun isRtlLocale(context: Context): Boolean {
            val language = context.resources.configuration.locale.language.lowercase()
            return language == "ar" ||
                    language == "iw" ||
                    language == "fa" ||
                    language == "ur"
        }

        // Modes 1, 2 and 3 select the synchronized, publication-safe and unsafe implementations.
        @JvmStatic
        fun <T> createLazy(mode: Int, initializer: () -> T): Lazy<T> {
            // Any other mode, including 0, throws NoWhenBranchMatchedException; modeForOrdinal
            // turns 0-based ordinals into valid modes.
            return when (mode - 1) {
                0 -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                1 -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                2 -> lazy(LazyThreadSafetyMode.NONE, initializer)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, id: Int, list: List<String>?) {
            if (list == null) {
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeStringList(list)
            finishVariableData(start, parcel)
        }

        /**
         * Kotlin's default lazy, which is the synchronized mode, the same as createLazy(1,
         * initializer).
         */
        @JvmStatic
        fun <T> lazyInit(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        /**
         * -1 is treated as no value, so the key is left unset instead of being written as -1.
         */
        @JvmStatic
        fun maybeSetInteger(format: MediaFormat, key: String, value: Int) {
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        /**
         * Uses the same element layout as writeTypedList, but flags reach each item's
         * writeToParcel, and a null array writes nothing.
         */
        @JvmStatic
        fun writeTypedArray(parcel: Parcel, id: Int, values: Array<out Parcelable?>?, flags: Int) {
            if (values == null) {
                return
            }
            val start = beginVariableData(id, parcel)
            val length = values.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = values[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeTypedItemWithSize(parcel, parcelable, flags)
                }
            }
            finishVariableData(start, parcel)
        }

        /**
         * nextInt(from, until) excludes until, so the inclusive last must become exclusive; for
         * example 1..6 calls nextInt(1, 7). When last is Int.MAX_VALUE that increment would
         * overflow, so the range is shifted down by one and the result back up: 5..Int.MAX_VALUE
         * draws from 4 until Int.MAX_VALUE and adds 1. Only the full Int range falls through to
         * plain nextInt().
         */
        @JvmStatic
        fun nextIntInRange(random: Random.Default, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var first = range.first
            var last = range.last
            return if (last < Int.MAX_VALUE) {
                last++
                random.nextInt(first, last)
            } else if (first > Int.MIN_VALUE) {
                first--
                random.nextInt(first, last) + 1
            } else {
                random.nextInt()
            }
        }

        /**
         * peek throws EOFException on a document with no tokens, while isEmpty is still true. An
         * EOFException after that point, once a value has started, becomes a JsonSyntaxException.
         */
        @JvmStatic
        fun parseJsonElement(reader: JsonReader): JsonElement {
            var isEmpty = true
            try {
                reader.peek()
                isEmpty = false
                return TypeAdapters.JSON_ELEMENT.read(reader)
            } catch (e: EOFException) {
                // An empty document reads as JSON null
                if (isEmpty) {
                    return JsonNull.INSTANCE
                }
                throw JsonSyntaxException(e)
            } catch (e: MalformedJsonException) {
                // MalformedJsonException is caught ahead of IOException, its supertype, so it
                // becomes a syntax error rather than an I/O error.
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        /**
         * Returns null when nothing matches. Unlike parseStringAttr it does not check the group
         * count, so a pattern without a capturing group makes group(1) throw
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun parseOptionalStringAttr(line: String, pattern: Pattern): String? {
            val matcher = pattern.matcher(line)
            if (matcher.find()) {
                return matcher.group(1)
            }
            return null
        }

        /**
         * Maps ordinal 0, 1 and 2 to modes 1, 2 and 3; any other ordinal, negative or too large,
         * falls back to 1. Example: 2 gives 3, and 7 gives 1.
         */
        @JvmStatic
        fun modeForOrdinal(ordinal: Int): Int {
            val modes = intArrayOf(1, 2, 3)
            for (index in 0 until 3) {
                val mode = modes[index]
                if (mode - 1 == ordinal) {
                    return mode
                }
            }
            return 1
        }

        // Writes a header with a placeholder size and returns the position where the payload starts.
        @JvmStatic
        fun beginVariableData(id: Int, parcel: Parcel): Int {
            // ORing the id with 0xffff0000 fills the 16-bit size field with 0xffff, which marks
            // that the real size follows in the next int. The 0 written next is the slot that
            // finishVariableData later overwrites.
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Back-fills the payload size written by beginVariableData.
        @JvmStatic
        fun finishVariableData(start: Int, parcel: Parcel) {
            // Example: if beginVariableData returned 100 and the payload ended at 148, then 48 is
            // written at position 96 and the position goes back to 148, so later writes follow the
            // payload.
            val end = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun writeTypedItemWithSize(parcel: Parcel, parcelable: Parcelable, flags: Int) {
            // The 1 only reserves the slot, which is then overwritten with the item's byte length;
            // a null entry in writeTypedList and writeTypedArray is a 0 in the same place.
            // Example: an item writing 24 bytes from position 104 overwrites position 100 with 24.
            val headerPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val end = parcel.dataPosition()
            parcel.setDataPosition(headerPosition)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        /**
         * With no inline style, one id returns the shared global style object itself, several ids
         * are chained in order into a new TtmlStyle, and a null or empty array gives null. With an
         * inline style, the referenced styles are chained into that same object, which is modified
         * and returned. Ids missing from globalStyles are passed to chain as null.
         */
        @JvmStatic
        fun resolveStyle(style: TtmlStyle?, styleIds: Array<String>?, globalStyles: Map<String, *>): TtmlStyle? {
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]] as TtmlStyle?
                }
                if (styleIds.size > 1) {
                    val chainedStyle = TtmlStyle()
                    for (styleId in styleIds) {
                        chainedStyle.chain(globalStyles[styleId] as TtmlStyle?)
                    }
                    return chainedStyle
                }
            } else {
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]] as TtmlStyle?)
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (styleId in styleIds) {
                        style.chain(globalStyles[styleId] as TtmlStyle?)
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            // Values beyond the Int range are clamped rather than wrapped. Math.round rounds
            // halves upward: 2.5 gives 3, -2.5 gives -2, and 3e9 gives Int.MAX_VALUE.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return if (value > 2.147483647E09) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E09) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        /**
         * Assigns a whole flag value, dropping any system UI flags set before; a null activity is
         * ignored.
         */
        @JvmStatic
        fun setFullscreenLayout(activity: Activity?) {
            if (activity != null) {
                activity.window.decorView.systemUiVisibility = 1280
            }
        }

        /**
         * Like setFullscreenLayout, this replaces every earlier flag, here with a different fixed
         * value.
         */
        @JvmStatic
        fun setLightSystemBars(activity: Activity?) {
            if (activity != null) {
                activity.window.decorView.systemUiVisibility = 9216
            }
        }

        /**
         * Grows the toolbar's height by the status bar height and sets its top padding to that
         * same height, so its content sits below the status bar. Each call adds the height again:
         * calling it twice makes the toolbar two status bars taller.
         */
        @JvmStatic
        fun Toolbar.addStatusBarPaddingToolbar() {
            context.getStatusBarHeight().let {
                val params = layoutParams
                params.height += it
                setLayoutParams(params)
                setPadding(paddingLeft, it, paddingRight, paddingBottom)
            }
        }

        /**
         * Adds the status bar height to the existing top padding, so repeated calls keep adding; a
         * null receiver does nothing.
         */
        @JvmStatic
        fun ConstraintLayout?.addStatusBarPadding() {
            if (this == null) {
                return
            }
            context.getStatusBarHeight().let {
                // padding
                setPadding(paddingLeft, paddingTop + it, paddingRight, paddingBottom)
            }
        }

        // Murmur3 mixing step for a single int.
        @JvmStatic
        fun smearHash(value: Int): Int {
            // Multiplies by c1 = -862048943, rotates left by 15, then multiplies by c2 =
            // 461845907. The products are computed in Long and cut to the low 32 bits, which gives
            // the same result as Int overflow.
            return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        /**
         * Standard sRGB decoding for a component in 0..1: a linear segment up to 0.04045 and the
         * 2.4 power curve above it. Example: 0.5 maps to about 0.214.
         */
        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            return if (component <= 0.04045f) component / 12.92f else Math.pow(
                ((component + 0.055f) / 1.055f).toDouble(),
                2.4f.toDouble()
            ).toFloat()
        }

        /**
         * Result.Failure is the internal box for a failed kotlin.Result; anything else, including
         * null, passes through untouched.
         */
        @JvmStatic
        fun throwIfFailed(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        /**
         * Inverse of srgbToLinear: a linear part up to 0.0031308, otherwise 1.055 times c to the
         * power 1/2.4, minus 0.055. Example: 0.5 maps to about 0.735.
         */
        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            return if (component <= 0.0031308f) component * 12.92f else (1.055f * Math.pow(
                component.toDouble(),
                (1.0f / 2.4f).toDouble()
            ) - 0.055f).toFloat()
        }

        /**
         * The same seed always yields the same sequence of values.
         */
        @JvmStatic
        fun randomFromSeed(seed: Long): Random {
            return Random(seed)
        }

        /**
         * Picks at most one entry via AppHelper.findMatchingItem and appends it to results when
         * found. The tests run in order. An exact match with the first decoded string looks up the
         * native adapter with a decoded key, and a match on the second prefix looks up the native
         * adapter with value itself. A value lacking the third prefix adds nothing, so only a
         * value with the third prefix but not the second reaches the banner adapter.
         */
        @JvmStatic
        fun addCountryIcons(value: String, args: ArrayList<AdData>, results: ArrayList<AdData>) {
            val entry: AdData? = if (value == AppHelper.decodeString("", "")) {
                AppHelper.findMatchingItem(AdsBootstrap.NATIVE_ADAPTER_CLASS_NAME, AppHelper.decodeString("", ""), args)
            } else if (value.startsWith(AppHelper.decodeString("", ""))) {
                AppHelper.findMatchingItem(AdsBootstrap.NATIVE_ADAPTER_CLASS_NAME, value, args)
            } else if (!value.startsWith(AppHelper.decodeString("", ""))) {
                null
            } else {
                AppHelper.findMatchingItem(AdsBootstrap.BANNER_ADAPTER_CLASS_NAME, value, args)
            }
            if (entry != null) {
                results.add(entry)
            }
        }

        /**
         * Both parts format the same instant and are joined by a string from
         * AppHelper.decodeString.
         */
        @JvmStatic
        fun formatDateRange(date: Long): String {
            return formatDateTimeLong(date) + AppHelper.decodeString("", "") + formatDateOnly(date)
        }

        /**
         * Has the same shape as addCountryIcons but uses the interstitial class: an exact match or
         * the second prefix leads to a lookup, and anything else adds nothing.
         */
        @JvmStatic
        fun addCountryItems(value: String, args: ArrayList<AdData>, results: ArrayList<AdData>) {
            val entry: AdData? = if (value == AppHelper.decodeString("", "")) {
                AppHelper.findMatchingItem(AdsBootstrap.INTERSTITIAL_CLASS_NAME, AppHelper.decodeString("", ""), args)
            } else if (value.startsWith(AppHelper.decodeString("", ""))) {
                AppHelper.findMatchingItem(AdsBootstrap.INTERSTITIAL_CLASS_NAME, value, args)
            } else {
                null
            }
            if (entry != null) {
                results.add(entry)
            }
        }

        /**
         * A transform wins, and its result must be a CharSequence or null. A Char is appended as
         * one character, other non-text objects use toString, and text or null go through
         * append(CharSequence), where null appears as "null".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: Function1<Any?, Any?>?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
            } else if (element != null && element !is CharSequence) {
                if (element is Char) {
                    builder.append(element)
                    return
                }
                builder.append(element.toString())
            } else {
                builder.append(element as CharSequence?)
            }
        }

        @JvmStatic
        fun checkInitialized() {
            // isInitialized lets this check avoid the UninitializedPropertyAccessException that
            // reading an unset lateinit would throw.
            if (!::faqConfig.isInitialized) {
                throw RuntimeException("must init")
            }
        }

        @JvmStatic
        fun checkNotNegative(value: Int, name: String) {
            if (value < 0) {
                // 40 covers the 29 characters of fixed text plus at most 11 for an Int such as
                // -2147483648, so the builder never has to grow.
                val capacity = name.length + 40
                val message = StringBuilder(capacity).append(name).append(" cannot be negative but was: ")
                    .append(value).toString()
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun wrapFailure(exception: Throwable): Any {
            return Result.Failure(exception)
        }

        /**
         * build_time is multiplied by 10_000 to get milliseconds, and the result is true only
         * while the current time is still below that value. If the resource can't be read, 0 is
         * used and the result is false.
         */
        @JvmStatic
        fun Context.isBuildExpired(): Boolean {
            val expirationTime = try {
                // Retrieve the build_time from the resources
                resources.getInteger(R.integer.build_time) * 10_000L
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }

            return expirationTime > System.currentTimeMillis()
        }

        /**
         * Colors are packed ARGB. RGB is blended in linear light and alpha linearly as stored, and
         * fraction is not clamped. Example: halfway from 0xFF000000 to 0xFFFFFFFF gives linear
         * 0.5, which converts to about 0.735 × 255 ≈ 188, so the result is 0xFFBCBCBC rather than
         * 0xFF808080.
         */
        @JvmStatic
        fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
            if (startValue == endValue) {
                return startValue
            } else {
                val startA = ((startValue shr 24) and 0xff) / 255.0f
                var startR = ((startValue shr 16) and 0xff) / 255.0f
                var startG = ((startValue shr 8) and 0xff) / 255.0f
                var startB = (startValue and 0xff) / 255.0f

                // Convert start values to linear
                startR = srgbToLinear(startR)
                startG = srgbToLinear(startG)
                startB = srgbToLinear(startB)

                val endA = ((endValue shr 24) and 0xff) / 255.0f
                var endR = ((endValue shr 16) and 0xff) / 255.0f
                var endG = ((endValue shr 8) and 0xff) / 255.0f
                var endB = (endValue and 0xff) / 255.0f

                // Convert end values to linear
                endR = srgbToLinear(endR)
                endG = srgbToLinear(endG)
                endB = srgbToLinear(endB)

                // Compute the interpolated color in linear space
                var a = (endA - startA) * fraction + startA
                var r = (endR - startR) * fraction + startR
                var g = (endG - startG) * fraction + startG
                var b = (endB - startB) * fraction + startB

                // Convert back to srgb
                a *= 255.0f
                r = linearToSrgb(r) * 255.0f
                g = linearToSrgb(g) * 255.0f
                b = linearToSrgb(b) * 255.0f

                // Alpha 255 shifted left by 24 sets the sign bit, which is the usual Int form of
                // an opaque ARGB color.
                return (Math.round(a) shl 24) or
                        (Math.round(r) shl 16) or
                        (Math.round(g) shl 8) or
                        Math.round(b)
            }
        }

        /**
         * A null binder writes nothing; a non-null one is written with writeStrongBinder inside a
         * variable-length field.
         */
        @JvmStatic
        fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeStrongBinder(binder)
            finishVariableData(start, parcel)
        }

        /**
         * getIdentifier returns 0 when the platform has no status_bar_height dimension, and the
         * method then returns 0 pixels.
         */
        @JvmStatic
        fun Context.getStatusBarHeight(): Int {
            return resources.getIdentifier("status_bar_height", "dimen", "android")
                .let { resourceId ->
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                }
        }

        /**
         * The file lives under cacheDir/user_data/<uid>, which the system may clear. Missing
         * folders and the file itself are created empty, an existing file is returned with its
         * content, and createNewFile can throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getUserFile(context: Context, fileName: String): File {
            val path = context.cacheDir.absolutePath + "/user_data/${getUid()}"
            return File(path).apply {
                if (!exists()) mkdirs()
            }.let { File(it, fileName).apply { if (!exists()) createNewFile() } }
        }

        /**
         * Same layout as writeLongList, with one 4-byte int per element and the same failure on a
         * null or non-Int element.
         */
        @JvmStatic
        fun writeIntegerList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val start = beginVariableData(id, parcel)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                parcel.writeInt(list[index] as Int)
            }
            finishVariableData(start, parcel)
        }

        /**
         * Parcel.writeList tags each element with its type; the list goes inside a variable-length
         * field, and a null list writes nothing.
         */
        @JvmStatic
        fun writeList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val start = beginVariableData(id, parcel)
            parcel.writeList(list)
            finishVariableData(start, parcel)
        }

        /**
         * On API 24 and later this is the first entry of the default LocaleList, otherwise
         * Locale.getDefault().
         */
        @JvmStatic
        fun getDefaultLocale(): Locale {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault().get(0)
            } else {
                Locale.getDefault()
            }
        }
    }
}
