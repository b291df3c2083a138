/*
 * Next button handler for step 2. It asks the fragment's not-found activity, fetched at click
 * time, to go to its next step, and skips the call when the activity is null.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class NextClickListener implements View.OnClickListener {
    public final Step2Fragment fragment;

    public NextClickListener(Step2Fragment step2Fragment) {
        this.fragment = step2Fragment;
    }

    @Override
    public final void onClick(View v) {
        TTSNotFoundActivity activity = fragment.getTtsNotFoundActivity();
        if (activity != null) {
            activity.nextStep();
        }
    }
}
