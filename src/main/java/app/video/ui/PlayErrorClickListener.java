/*
 * Handles a click on the playback error view. While the player's activity is alive, it may hand
 * the video to another app or open a store page, and then it finishes the activity.
 */
package app.video.ui;

import android.view.View;

import com.torsavia.xplayer.activities.PlayerActivity;

import tts.AppLinks;

public final class PlayErrorClickListener implements View.OnClickListener {
    public final boolean allowInstall;
    public final PlayerState player;

    public PlayErrorClickListener(PlayerState player, boolean allowInstall) {
        this.player = player;
        this.allowInstall = allowInstall;
    }

    @Override
    public final void onClick(View v) {
        if (this.player.activity != null && !this.player.activity.isFinishing()) {
            PlayerActivity activity = this.player.activity;
            // With allowInstall false openVideo is skipped and the store page opens; with it true,
            // the store opens only when openVideo returns false.
            if (!this.allowInstall || !AppLinks.openVideo(activity, this.player.videoPath)) {
                AppLinks.openStore(activity, "video.player.videoplayer", "&referrer=utm_source%3DDownloader%26utm_medium%3DPlayError");
            }
            activity.finish();
        }
    }
}
