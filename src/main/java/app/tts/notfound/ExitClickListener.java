/*
 * Click handler for the step-2 fragment that gets the fragment's not-found activity when clicked
 * and calls nextStep on it, the same action as BackToStepClickListener.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class ExitClickListener implements View.OnClickListener {
	public final TtsNotFoundStep2Fragment fragment;

	public ExitClickListener(TtsNotFoundStep2Fragment ttsNotFoundStep2Fragment) {
		this.fragment = ttsNotFoundStep2Fragment;
	}

	@Override
	public final void onClick(View v) {
		TtsNotFoundStep2Fragment stepFragment = this.fragment;
		TTSNotFoundActivity activity = stepFragment.getTtsNotFoundActivity();
		// Skipped when the fragment returns no activity.
		if (activity != null) {
			activity.nextStep();
		}
	}
}
