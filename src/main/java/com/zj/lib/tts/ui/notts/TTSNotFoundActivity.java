package com.zj.lib.tts.ui.notts;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.tts.notfound.BackClickListener;
import app.tts.notfound.CloseAnimationListener;
import app.tts.notfound.EngineSwitchClickListener;
import app.tts.notfound.LocalizedActivity;
import app.tts.notfound.Step1CompleteFragment;
import app.tts.notfound.Step1Fragment;
import app.tts.notfound.Step1WaitingFragment;
import app.tts.notfound.Step2CompleteFragment;
import app.tts.notfound.Step2Fragment;
import app.tts.notfound.TtsBackgroundAnimator;
import app.tts.notfound.TtsBackgroundFader;
import app.tts.notfound.TtsNotFoundStep2Fragment;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Wizard shown when no text-to-speech engine or voice data is installed. step runs 1 to 6:
 * 1 install an engine, 2 waiting for the install, 3 engine installed, 4 download voice data,
 * 5 waiting for the voice data, 6 done (try and finish). exitState 3 means the closing fade has
 * ended and back really closes the screen.
 */
public final class TTSNotFoundActivity extends LocalizedActivity {
    public static final String ENGINE_PACKAGE = "com.google.android.tts";
    public int step = 1;
    public int exitState = 0;
    public final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tts_not_found;
    }

    @Override
    public void afterLayoutSet() {
        step = hasEngine() ? 4 : 1;
        findCachedViewById(R.id.iv_close).setOnClickListener(new BackClickListener(this));
        findCachedViewById(R.id.tv_switch_step).setOnClickListener(new EngineSwitchClickListener(this));
        ValueAnimator animator = ValueAnimator.ofInt(0, 128);
        animator.addUpdateListener(new TtsBackgroundAnimator(this));
        animator.start();
        updateStep();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the store: the waiting step moves on once the engine is there. Back from the
        // voice-data install: its waiting step moves on to the try step.
        if (step == 2 && hasEngine() || step == 5) {
            step++;
            updateStep();
        }
    }

    public final boolean hasEngine() {
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        return !getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    public final View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void updateStep() {
        Fragment fragment;
        switch (step) {
            case 1: fragment = new Step1Fragment(); break;
            case 2: fragment = new Step1WaitingFragment(); break;
            case 3: fragment = new Step1CompleteFragment(); break;
            case 4: fragment = new Step2Fragment(); break;
            case 5: fragment = new TtsNotFoundStep2Fragment(); break;
            default: fragment = new Step2CompleteFragment(); break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_fragment, fragment).commitAllowingStateLoss();
    }

    /** Leaving step 4 asks the engine to install its voice data. */
    public final void nextStep() {
        if (step == 4) {
            installVoiceData();
        }
        step = Math.min(step + 1, 6);
        updateStep();
    }

    public final void installVoiceData() {
        try {
            startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for what the current step waits for: at steps 1 and 2 it opens the store page of the
     * engine, at steps 4 and 5 the voice-data install, and waits for it.
     */
    public final void downloadEngine() {
        if (step >= 4) {
            installVoiceData();
            step = 5;
            updateStep();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ENGINE_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ENGINE_PACKAGE)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        if (step == 1) {
            step = 2;
        }
        updateStep();
    }

    @Override
    public void onBackPressed() {
        if (exitState == 3) {
            super.onBackPressed();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(128, 0);
        animator.addUpdateListener(new TtsBackgroundFader(this));
        animator.addListener(new CloseAnimationListener(this));
        animator.start();
    }
}
