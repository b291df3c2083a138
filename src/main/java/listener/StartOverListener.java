package listener;

import android.view.View;

import com.torsavia.xplayer.activities.PlayerActivity;

/**
 * The "start over" action: plays the video that resumed from its saved position from the start.
 */
public final class StartOverListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final String mediaSource;

    public StartOverListener(PlayerActivity activity, String mediaSource) {
        this.activity = activity;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void onClick(View v) {
        if (activity.controller != null && mediaSource.equals(activity.controller.videoPath)) {
            activity.controller.savedPosition = 0;
            activity.controller.savePosition(0);
            activity.controller.videoView.seekTo(0);
        }
    }
}
