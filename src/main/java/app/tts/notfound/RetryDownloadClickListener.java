/*
 * Retry button handler on the waiting screen that asks the fragment's not-found activity to
 * download the engine again. It makes the same call as DownloadClickListener and TipClickListener,
 * and nothing happens when the activity is null.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class RetryDownloadClickListener implements View.OnClickListener {
    public final Step1WaitingFragment fragment;

    public RetryDownloadClickListener(Step1WaitingFragment step1WaitingFragment) {
        this.fragment = step1WaitingFragment;
    }

    @Override
    public final void onClick(View v) {
        TTSNotFoundActivity activity = this.fragment.getTtsNotFoundActivity();
        if (activity != null) {
            activity.downloadEngine();
        }
    }
}
