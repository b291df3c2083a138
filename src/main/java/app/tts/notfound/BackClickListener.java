/*
 * Click handler that forwards every click on its view to the held activity's onBackPressed, so the
 * view acts like the system back key.
 */
package app.tts.notfound;

import android.view.View;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class BackClickListener implements View.OnClickListener {
    public final TTSNotFoundActivity activity;

    public BackClickListener(TTSNotFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
