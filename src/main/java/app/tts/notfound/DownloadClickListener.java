/*
 * Click handler held by a step fragment. On a click it fetches the fragment's not-found activity
 * and asks it to download the engine, and does nothing if that activity is null.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final TtsNotFoundBaseFragment fragment;

    public DownloadClickListener(TtsNotFoundBaseFragment step1Fragment) {
        this.fragment = step1Fragment;
    }

    @Override
    public final void onClick(View v) {
        TTSNotFoundActivity activity = fragment.getTtsNotFoundActivity();
        if (activity != null) {
            activity.downloadEngine();
        }
    }
}
