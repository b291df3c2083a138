/*
 * Maps media session transport commands onto the player held by a PlaybackSession. Each command is
 * dropped while the session's registered flag is false or it holds no player. The player is always
 * cast to PlayerState, so any other PlayerControls implementation would throw. Media button
 * intents are passed back to PlaybackSession for handling.
 */
package app.player;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import app.video.ui.PlayerState;
import player.ToastHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    public final PlaybackSession playbackHolder;

    public MediaSessionCallback(PlaybackSession playbackHolder) {
        super();
        this.playbackHolder = playbackHolder;
    }

    @Override
    public final void onPause() {
        PlaybackSession playbackHolder = this.playbackHolder;
        if (!playbackHolder.registered) {
            return;
        }
        PlaybackSession.PlayerControls player = playbackHolder.player;
        // Acts only while playback is running: it clears keep-screen-on and stops the watch timer
        // first, then pauses unless the player was already released.
        if (player != null && ((PlayerState) player).isPlaying()) {
            ((PlayerState) player).activity.setKeepScreenOn(false);
            ((PlayerState) player).activity.stopWatchTimer();
            if (!((PlayerState) player).released) {
                ((PlayerState) player).pause(true);
            }
        }
    }

    @Override
    public final void onPlay() {
        PlaybackSession playbackHolder = this.playbackHolder;
        if (!playbackHolder.registered) {
            return;
        }
        PlaybackSession.PlayerControls player = playbackHolder.player;
        if (player != null) {
            ((PlayerState) player).resume();
            ((PlayerState) player).updatePlaybackState();
        }
    }

    @Override
    public final void onSkipToNext() {
        PlaybackSession playbackHolder = this.playbackHolder;
        if (!playbackHolder.registered) {
            return;
        }
        PlaybackSession.PlayerControls player = playbackHolder.player;
        // A false result from playNext(true) shows the no_next_video toast; skip-to-previous works
        // the same way with playPrevious and no argument.
        if (player != null && !((PlayerState) player).playNext(true)) {
            ToastHelper.showToast(R.string.no_next_video);
        }
    }

    @Override
    public final void onSkipToPrevious() {
        PlaybackSession playbackHolder = this.playbackHolder;
        if (!playbackHolder.registered) {
            return;
        }
        PlaybackSession.PlayerControls player = playbackHolder.player;
        if (player != null && !((PlayerState) player).playPrevious()) {
            ToastHelper.showToast(R.string.no_previous_video);
        }
    }

    @Override
    public final boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        // Returns whatever PlaybackSession.handleMediaButton decides, with this callback's holder
        // passed in.
        return PlaybackSession.handleMediaButton(playbackHolder, mediaButtonEvent);
    }
}
