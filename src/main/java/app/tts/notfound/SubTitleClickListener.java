package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

/**
 * The underlined language in the voice-data waiting step opens the voice-data install again.
 */
public final class SubTitleClickListener implements View.OnClickListener {
    public final TtsNotFoundStep2Fragment fragment;

    public SubTitleClickListener(TtsNotFoundStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TTSNotFoundActivity activity = fragment.getTtsNotFoundActivity();
        if (activity != null) {
            activity.installVoiceData();
        }
    }
}
