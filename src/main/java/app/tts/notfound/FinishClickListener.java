/*
 * Finish button handler for the step-2 completion screen. It leaves by calling onBackPressed on
 * the fragment's not-found activity, which is looked up at click time rather than stored.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final Step2CompleteFragment fragment;

    public FinishClickListener(Step2CompleteFragment step2CompleteFragment) {
        this.fragment = step2CompleteFragment;
    }

    @Override
    public final void onClick(View v) {
        Step2CompleteFragment step2CompleteFragment = this.fragment;
        TTSNotFoundActivity ttsNotFoundActivity = step2CompleteFragment.getTtsNotFoundActivity();
        // A null activity makes the click do nothing.
        if (ttsNotFoundActivity != null) {
            ttsNotFoundActivity.onBackPressed();
        }
    }
}
