/*
 * Touch handler for the fast-seek buttons. A press starts a 10-second seek forward or back, and a
 * release or cancel ends it and logs the direction. It shares locked, fastSeeking, fastSeekCount
 * and fastSeekTotal with PlayerState, and the release branch acts only when a press has set
 * fastSeeking.
 */
package app.video.ui;

import android.view.MotionEvent;
import android.view.View;

import analytics.Analytics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class FastSeekTouchListener implements View.OnTouchListener {
    public final PlayerState player;
    public boolean forward;

    public FastSeekTouchListener(PlayerState player) {
        this.player = player;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = true;
        // A locked player consumes every touch without seeking.
        if (this.player.locked) {
            return true;
        }
        PlayerState playerState = this.player;
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; the video_ff10 id picks forward, and any other view picks
            // backward.
            case 0:
                playerState.onSeekButtonDown();
                v.setPressed(true);

                boolean newForward = (v.getId() == R.id.video_ff10);
                // Changing direction resets the count and total, so the two directions never add
                // up.
                if (this.forward != newForward) {
                    this.forward = newForward;
                    this.player.fastSeekCount = 0;
                    this.player.fastSeekTotal = 0;
                }
                int i = this.forward ? 10000 : -10000;
                this.player.fastSeeking = true;
                PlayerState.fastSeek(this.player, i, 1);
                break;
            // Actions 1, 3 and 4 are ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE.
            case 1:
            case 3:
            case 4:
                if (this.player.fastSeeking) {
                    // Message 11 is taken off the player's handler before the seek is ended.
                    this.player.handler.removeMessages(11);
                    PlayerState.endFastSeek(playerState);
                    v.setPressed(false);
                    this.player.fastSeeking = false;
                    this.player.onSeekButtonUp();
                    Analytics.logEvent(this.forward ? "FastForward" : "FastBackward");
                    break;
                }
                // When no seek was active, false leaves the event to the view's own handling.
                handled = false;
                break;
            default:
                break;
        }
        return handled;
    }
}
