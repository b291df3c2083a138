/*
 * Drives the text-to-speech setup wizard activity under Robolectric, clicking each step's button
 * and checking which fragment sits in ly_fragment. The shown helper idles the main looper before
 * the lookup, because the fragment transactions the clicks commit only take effect when queued
 * main-thread work runs. Started intents are read from the activity's shadow in order, and each
 * getNextStartedActivity call takes the next one off the queue, so every assertion on an intent
 * checks the one its click just started.
 */
package com.zj.lib.tts.ui.notts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.tts.notfound.Step1CompleteFragment;
import app.tts.notfound.Step1Fragment;
import app.tts.notfound.Step1WaitingFragment;
import app.tts.notfound.Step2CompleteFragment;
import app.tts.notfound.Step2Fragment;
import app.tts.notfound.TtsNotFoundStep2Fragment;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TTSNotFoundActivityTest {

    private static Fragment shown(TTSNotFoundActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ly_fragment);
    }

    /**
     * The wizard's steps move from "install an engine" to "download voice data", the voice-data step's Download asks
     * for the voice data and the return moves it on; back closes with a fade.
     */
    @Test
    public void stepsMoveAndBackCloses() {
        ActivityController<TTSNotFoundActivity> controller = Robolectric.buildActivity(TTSNotFoundActivity.class).setup();
        TTSNotFoundActivity activity = controller.get();
        assertTrue(shown(activity) instanceof Step1Fragment);

        activity.findViewById(R.id.tv_btn_download).performClick();
        // Download on the first step opens the store page of the Google speech engine through a
        // market URI, then switches to the waiting step.
        assertEquals("market://details?id=com.google.android.tts",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(shown(activity) instanceof Step1WaitingFragment);

        // The waiting step's switch control moves straight to the complete step, whose Next leads
        // to the voice-data step.
        activity.findViewById(R.id.tv_switch_step).performClick();
        assertTrue(shown(activity) instanceof Step1CompleteFragment);
        activity.findViewById(R.id.tv_btn_next).performClick();
        assertTrue(shown(activity) instanceof Step2Fragment);
        activity.findViewById(R.id.tv_btn_next).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
        assertTrue(shown(activity) instanceof TtsNotFoundStep2Fragment);
        activity.findViewById(R.id.tv_btn_download).performClick();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(shown(activity) instanceof TtsNotFoundStep2Fragment);
        // Pausing and resuming the activity, as on return from the installer, moves the voice-data
        // step on to Step2CompleteFragment. A second Download click alone leaves the voice-data
        // step in place.
        controller.pause().resume();
        assertTrue(shown(activity) instanceof Step2CompleteFragment);

        // Back does not finish at once: the activity is still open right after the call. Only
        // after one second of main-looper time do exitState read 3 and isFinishing turn true.
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, activity.exitState);
        assertTrue(activity.isFinishing());
    }
}
