/*
 * Next button handler on the step-1 completion screen that jumps the not-found activity straight
 * to step 4 and calls updateStep, rather than going through nextStep.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class StepCompleteClickListener implements View.OnClickListener {
    public final Step1CompleteFragment fragment;

    public StepCompleteClickListener(Step1CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Step1CompleteFragment step1CompleteFragment = this.fragment;
        TTSNotFoundActivity ttsNotFoundActivity = step1CompleteFragment.getTtsNotFoundActivity();
        if (ttsNotFoundActivity != null) {
            // Written directly, so the result is step 4 whatever the current step is.
            ttsNotFoundActivity.step = 4;
            ttsNotFoundActivity.updateStep();
        }
    }
}
