package app.tasks2

import android.app.Dialog
// Library internals merged in by the shrinker (androidx fonts, an SDK intent handler, myTarget): no app code reaches this; kept as written, not compiled.
/*
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.util.Base64
*/
import android.widget.TextView

// Library internals merged in by the shrinker (ExoPlayer, Firebase Storage, myTarget): no app code reaches this; kept as written, not compiled.
/*
import audio.AudioEvents

import com.google.android.gms.common.internal.p_2
import com.google.firebase.storage.s_2
import com.my.target.q0_2
*/

import renbezo.view.ConfirmClickListener
// Library internals merged in by the shrinker (myTarget, Firebase components, konfetti, ExoPlayer): no app code reaches this; kept as written, not compiled.
/*
import common.ContextBinder
import common.ErrorReport
import common.RequestManager

import components.LazySet

import concurrent.SettableTask

import confetti.ConfettiBurst

import decoder.DecoderStats
*/

import app.dialog2.BadgeDialog

// Library internals merged in by the shrinker (konfetti, androidx fonts, Firebase components, an SDK intent handler, myTarget): no app code reaches this; kept as written, not compiled.
/*
import emitters.ParticleRenderer
import emitters.ParticleStream

import fonts.TypefaceCallback

import inject.Provider

import intents.IntentHandler

import java.nio.charset.Charset
*/

import kotlin.jvm.internal.Ref

// Library internals merged in by the shrinker (Firebase Storage, myTarget): no app code reaches this; kept as written, not compiled.
/*
import lifecycle.ListenerRegistry

import logging.Logger
*/

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

// Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
/*
import org.json.JSONObject
*/

// Library internals merged in by the shrinker (konfetti, ExoPlayer): no app code reaches this; kept as written, not compiled.
/*
import particles.ParticleShape
import particles.ParticleSize

import video.VideoEvents
*/

import britetro.watertracker.waterreminder.drinkwaterapp.R
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity

/**
 * Runs one of several small tasks, selected by [kind], on the two given values.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Library internals merged in by the shrinker (ExoPlayer, androidx fonts): no app code reaches this; kept as written, not compiled.
            /*
            1 -> (first as AudioEvents.Dispatcher).listener.onDecoderReleased(second as String?)
            0 -> (first as TypefaceCallback).onTypefaceReady(second as Typeface?)
            */
            0, 1 -> Unit
            2 -> {
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                val dispatcher = first as VideoEvents.Dispatcher
                val counters = second as DecoderStats
                // Waits for any pending update of the counters before reporting them
                synchronized(counters) {}
                dispatcher.listener.onDisabled(counters)
                */
            }
            3 -> addEntry()
            4 -> {
                // Library internals merged in by the shrinker (Firebase): no app code reaches this; kept as written, not compiled.
                /*
                val runnable: Runnable = first as Runnable
                val listener = second as SettableTask.Completer

                try {
                    runnable.run()
                    listener.setResult(null)
                } catch (e: Exception) {
                    listener.setException(e)
                }
                */
            }
            // Library internals merged in by the shrinker (an SDK intent handler): no app code reaches this; kept as written, not compiled.
            /*
            5 -> IntentHandler.handleIntent(second as Intent?)
            */
            5 -> Unit
            6 -> removeEntry()
            // Library internals merged in by the shrinker (an SDK context binder): no app code reaches this; kept as written, not compiled.
            /*
            7 -> (first as ContextBinder).bindContext(second as Context?)
            */
            7 -> Unit
            8 -> {
                // Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
                /*
                val banner: q0_2 = first as q0_2
                val context: Context? = second as Context?
                banner.e(context)
                banner.d()
                */
            }
            9 -> {
                // Library internals merged in by the shrinker (myTarget): no app code reaches this; kept as written, not compiled.
                /*
                val log: ErrorReport = first as ErrorReport
                val sendContext: Context? = second as Context?

                val jsonObject: JSONObject = JSONObject()
                try {
                    jsonObject.put("sdk", "myTarget")
                    jsonObject.put("sdkver", "5.19.0")
                    jsonObject.put("os", "Android")
                    jsonObject.put("osver", Build.VERSION.RELEASE)
                    jsonObject.put("type", "error")
                    jsonObject.put("name", log.name)
                    val message: String? = log.message
                    if (message != null) {
                        jsonObject.put("message", message)
                    }
                    val slot: Int = log.slot
                    if (slot > 0) {
                        jsonObject.put("slot", slot)
                    }
                    val url: String? = log.url
                    if (url != null) {
                        jsonObject.put("url", url)
                    }
                    val bannerId: String? = log.bannerId
                    if (bannerId != null) {
                        jsonObject.put("bannerId", bannerId)
                    }
                    val data: String? = log.data
                    if (data != null) {
                        jsonObject.put("data", data)
                    }
                } catch (t: Throwable) {
                }
                val logMessageContent = jsonObject.toString()
                Logger.logDebugMessage(null, "send message to log:\n $logMessageContent")

                val encodeToString: String =
                    Base64.encodeToString(logMessageContent.toByteArray(Charset.forName("UTF-8")), android.util.Base64.DEFAULT)

                val requestManager = RequestManager(1)
                requestManager.send(
                    sendContext,
                    "https://ad.mail.ru/sdk/log/",
                    encodeToString,
                    null
                )
                */
            }
            10 -> {
                val defaultIndex = first as Ref.IntRef
                val editCupActivity = second as EditCupActivity
                if (defaultIndex.element <= 1) {
                    editCupActivity.findViewById<TextView>(R.id.tv_remove)!!.setTextColor(editCupActivity.resources.getColor(R.color.gray_ccc))
                } else {
                    editCupActivity.findViewById<TextView>(R.id.tv_remove)!!.setTextColor(editCupActivity.resources.getColor(R.color.red_24))
                    editCupActivity.findViewById<TextView>(R.id.tv_remove)!!.setOnClickListener(ConfirmClickListener(editCupActivity, 3))
                }
            }
            else -> {
                val konfettiView = first as KonfettiView
                val activity: Dialog = second as BadgeDialog
                // Library internals merged in by the shrinker (konfetti 1.3.2: its ParticleSystem builder, inlined): kept as written, not compiled; the builder calls below do the same.
                /*
                val party = ConfettiBurst(konfettiView)
                party.colors = intArrayOf(
                    activity.context.resources.getColor(R.color.lt_yellow),
                    activity.context.resources.getColor(R.color.lt_orange),
                    activity.context.resources.getColor(R.color.lt_purple),
                    activity.context.resources.getColor(R.color.lt_pink)
                )
                val velocity = party.velocity
                velocity.minAngle = Math.toRadians(0.0)
                velocity.maxAngle = Math.toRadians(359.0)
                velocity.speed = if (4f < 0f) 0f else 4f
                val maxSpeed: Float? = 9f
                velocity.maxSpeed = if (maxSpeed!! < 0f) 0f else maxSpeed
                val config = party.config
                config.fadeOut = true
                config.timeToLive = 1800L
                party.shapes = arrayOf(ParticleShape.Square, ParticleShape.Circle)
                    .filterIsInstance<ParticleShape>().toTypedArray()
                party.sizes = arrayOf(ParticleSize(12, 5f))
                    .filterIsInstance<ParticleSize>().toTypedArray()
                val maxX: Float? = konfettiView.width + 50f
                val maxY: Float? = -50f
                val area = party.location
                area.minX = -50f
                area.maxX = maxX
                area.minY = -50f
                area.maxY = maxY
                */
                val party = konfettiView.build()
                    .addColors(
                        activity.context.resources.getColor(R.color.lt_yellow),
                        activity.context.resources.getColor(R.color.lt_orange),
                        activity.context.resources.getColor(R.color.lt_purple),
                        activity.context.resources.getColor(R.color.lt_pink)
                    )
                    .setDirection(0.0, 359.0)
                    .setSpeed(4f, 9f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(1800L)
                    .addShapes(Shape.Square, Shape.Circle)
                    .addSizes(Size(12, 5f))
                    .setPosition(-50f, konfettiView.width + 50f, -50f, -50f)

                val emittingTime = if (activity.context.resources.displayMetrics.widthPixels > 720) 200 else 100
                // Library internals merged in by the shrinker (konfetti 1.3.2: its streamFor, inlined): kept as written, not compiled; streamFor below does the same.
                /*
                val stream = ParticleStream()
                stream.maxParticles = -1
                stream.duration = 2000L
                stream.spawnInterval = 1f / emittingTime
                party.renderer = ParticleRenderer(
                    party.location,
                    party.velocity,
                    party.gravity,
                    party.sizes,
                    party.shapes,
                    party.colors,
                    party.config,
                    stream
                )
                val view = party.view
                view.a.add(party)
                view.invalidate()
                */
                party.streamFor(emittingTime, 2000L)
            }
        }
    }


    private fun addEntry() {
        // Library internals merged in by the shrinker (Firebase components): no app code reaches this; kept as written, not compiled.
        /*
        val lazySet = first as LazySet<Any?>
        val provider = second as Provider<Any?>
        synchronized(lazySet) {
            if (lazySet.values == null) {
                lazySet.providers.add(provider)
            } else {
                lazySet.values.add(provider.get())
            }
        }
        */
    }

    private fun removeEntry() {
        // Library internals merged in by the shrinker (Firebase Storage): no app code reaches this; kept as written, not compiled.
        /*
        val listeners = first as s_2
        p_2.h(second)
        synchronized(listeners.c.a) {
            listeners.b.remove(second)
            listeners.a.remove(second)
            ListenerRegistry.instance.remove(second)
        }
        */
    }
}
