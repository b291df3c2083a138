/*
 * Drives the player screen under Robolectric. The helper item builds playlist entries and
 * registers each path with ShadowMediaPlayer so that the fake player can prepare it. The helper
 * idle moves the main looper's clock forward so that timed playback work runs. Creating the
 * activity throws, so the test sets the layout and a PlayerState on that instance by hand. It then
 * plays, seeks forward, skips to the next entry, saves state and lets a video complete, checking
 * the shared MediaItem list along the way.
 */
package com.torsavia.xplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import app.context.AppContextHolder;
import app.player.FullscreenController;
import app.video.ui.PlayerState;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import media.MediaItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerActivityTest {

    private static MediaItem item(String path, long position) {
        MediaItem item = new MediaItem();
        item.path = path;
        item.title = path;
        item.position = position;
        // Without registered media info the shadow player has no duration for the path; 60000 ms
        // leaves room for the 5000 ms start plus a 10 s seek.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return item;
    }

    private static void idle(long ms) {
        // idleFor advances the paused main looper by ms and runs everything that falls due in that
        // span, so delayed player callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The signing check stops the start on this machine; the screen's parts after it then play a
     * playlist, seek +10 s, move to the next video and keep the position across a recreation.
     */
    @Test
    public void playlistSeekAndResumeBehindTheCheck() {
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        ArrayList<MediaItem> list = new ArrayList<>();
        list.add(item("/sdcard/first.mp4", 5000));
        list.add(item("/sdcard/second.mp4", 0));
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class);
        // get() returns the instance before any lifecycle step, so the same object is still usable
        // after create() throws.
        PlayerActivity activity = controller.get();
        try {
            controller.create();
            fail("the signing check must stop the start");
        } catch (RuntimeException expected) {
            // what comes after the check is opened by hand below
        }
        activity.setContentView(R.layout.simple_player_view_player);
        PlayerState state = new PlayerState(activity, new FullscreenController(activity));
        activity.controller = state;
        state.playlist = list;
        state.playlistIndex = 0;
        // The first entry's stored 5000 ms becomes the start position, which the >= 5000 check
        // below depends on.
        state.savedPosition = (int) list.get(0).position;
        state.setSource(list.get(0).path);
        state.startPlayback();
        idle(100);
        assertTrue(state.isPlaying());
        assertTrue(state.videoView.getCurrentPosition() >= 5000);

        View forward = activity.findViewById(R.id.video_ff10);
        int before = state.videoView.getCurrentPosition();
        // A down and an up 100 ms apart on the forward button; the position is then expected to be
        // at least 10000 ms past the value read before.
        forward.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        forward.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(10);
        assertTrue(state.videoView.getCurrentPosition() >= before + 10000);

        activity.findViewById(R.id.video_next).performClick();
        idle(100);
        assertEquals(1, state.playlistIndex);
        assertEquals("/sdcard/second.mp4", state.videoPath);
        // Moving to the next entry writes the first entry's position back into the shared list:
        // the 5000 ms start plus the 10000 ms seek gives at least 15000.
        assertTrue(list.get(0).position >= 15000);
        // At index 1 of a two-entry list there is no next entry, so playNext returns false.
        assertFalse(state.playNext(true));

        state.pause(true);
        Bundle saved = new Bundle();
        activity.onSaveInstanceState(saved);
        // The keys are the ones the activity writes on save; the second holds the playlist index,
        // 1 here.
        assertEquals(state.savedPosition, saved.getInt("jfkvof1"));
        assertEquals(1, saved.getInt("jfkonkf2"));

        // Stepping back to the first entry and letting it complete resets that entry's position to
        // 0 and leaves the index at 1 again.
        assertTrue(state.playPrevious());
        state.onCompletion();
        assertEquals(1, state.playlistIndex);
        assertEquals("a video played to its end starts over next time", 0, list.get(0).position);
    }
}
