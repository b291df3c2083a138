/*
 * Handles the ignore click on step 1: it stores true under ignore_no_tts_guide in the TTS
 * preferences, then leaves the screen through the activity's onBackPressed.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

import tts.TtsPreferences;

public final class IgnoreClickListener implements View.OnClickListener {
    public final Step1Fragment fragment;

    public IgnoreClickListener(Step1Fragment step1Fragment) {
        this.fragment = step1Fragment;
    }

    @Override
    public final void onClick(View v) {
        TtsPreferences prefs = TtsPreferences.instance;
        // The flag is written before the activity check, so it is saved even when the fragment has
        // no activity.
        prefs.putBoolean(prefs.getPreferences(), "ignore_no_tts_guide", true);
        TTSNotFoundActivity activity = fragment.getTtsNotFoundActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
