/*
 * Drives video playback for PlayerActivity. It wires the screen's views to a PlayerVideoView,
 * keeps the play, pause and position state in its fields, and reports play or pause to the shared
 * PlaybackSession. Moves in the playlist go through playIndex, which stores the outgoing video's
 * position in its MediaItem and then calls setSource and startPlayback. Timed work runs as
 * main-thread handler messages, and every message is ignored once destroyed is set. The controls
 * hide 3 s after playing starts and stay up while paused; PlayerVideoView calls back into
 * onPrepared, onCompletion and onError.
 */
package app.video.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import com.torsavia.xplayer.activities.PlayerActivity;

import app.player.FullscreenController;
import app.player.PlaybackSession;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import media.MediaItem;
import video.player.menu.PlayerMenuPopup;
import video.player.menu.PopupOffsetListener;

/**
 * The player screen's controller: the video view, its controls (play/pause, previous/next,
 * seek -10/+10 s, seek bar), the playlist panel, the volume indicator and the menu. Handler
 * messages: 1 hides the controls, 2 updates the progress, 4 hides the volume indicator, 11
 * repeats a held seek.
 */
public final class PlayerState implements PlaybackSession.PlayerControls, PlayerVideoView.PlaybackListener {
    /**
     * Step in milliseconds for each press of a seek button and for each repeat of a held seek.
     */
    public static final int SEEK_STEP = 10000;

    public final PlayerActivity activity;
    public final FullscreenController fullscreenController;
    public final View rootView;
    public final PlayerVideoView videoView;
    public final TextView titleView;
    public final View extraButton;
    public final View extraPanel;
    public final ImageView playlistButton;
    public final View playlistPanel;
    public final View playlistHeader;
    public final ListView playlistListView;
    public final View controlsView;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView timeView;
    public final TextView volumeView;
    public final TextView errorView;
    public final View menuButton;
    public final AudioManager audioManager;
    /**
     * Starts as the music stream volume and then follows setVolume; only the value handed to
     * AudioManager is capped at maxVolume.
     */
    public int currentVolume;
    public final int maxVolume;

    /**
     * When this is null, playNext, playPrevious and playIndex do nothing.
     */
    public ArrayList<MediaItem> playlist;
    /**
     * playIndex only accepts values from 0 to size − 1.
     */
    public int playlistIndex;
    public boolean playlistMode;
    /** 0 plays the playlist in order, 1 repeats the current video. */
    public int playMode;
    public String videoPath;
    public MediaItem currentVideo;
    /**
     * Position in ms that startPlayback seeks to; pause, fastSeek and playIndex set it.
     */
    public int savedPosition;
    /**
     * Null until the first start or pause. It becomes true in startPlayback and resume, and false
     * in pause and at the end of the list.
     */
    public Boolean wasPlaying;
    public boolean pauseOnly;
    /**
     * The video view's frame-rendered callback sets this again.
     */
    public boolean surfaceReady = true;
    /**
     * When set, onPrepared clears it and switches the view to render 2.
     */
    public boolean pendingRender;
    public boolean pendingStart;
    public boolean skipSavePosition;
    /**
     * Once true, the handler drops every message.
     */
    public boolean destroyed;
    public boolean released;
    public boolean closed;
    public boolean locked;
    public boolean doubleBackToExit;
    public long lastBackPressTime;
    public boolean portrait;
    public PopupWindow popupWindow;
    public PlayerMenuPopup menuPopup;
    public boolean fastSeeking;
    /**
     * Running sums of presses and of milliseconds moved by fastSeek. The sign of the total picks
     * the direction of a repeated seek.
     */
    public int fastSeekCount;
    public int fastSeekTotal;

    /**
     * Bound to the main looper, so its messages can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    hideControls();
                    break;
                case 2:
                    updateProgress();
                    if (videoView.isPlaying()) {
                        // Re-posts itself every 500 ms only while the video plays, so the loop
                        // ends on pause or at the end of a video. showPlayState starts it again.
                        sendEmptyMessageDelayed(2, 500);
                    }
                    break;
                case 4:
                    volumeView.setVisibility(View.GONE);
                    break;
                case 11:
                    if (fastSeeking) {
                        // Repeats the seek in the direction of fastSeekTotal. For example, a total
                        // of −20000 after two rewinds gives another −10000, and a total of 0 seeks
                        // forward. fastSeek posts the next 11 after 500 ms, so the repeats go on
                        // while fastSeeking stays true.
                        fastSeek(PlayerState.this, fastSeekTotal >= 0 ? SEEK_STEP : -SEEK_STEP, 1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the playlist panel; setPanelShown also hides the controls.
     */
    public final View.OnClickListener playlistClickListener = v -> setPanelShown(true);

    /** Shows and hides the controls with the system bars. */
    public final class FullscreenHandler implements FullscreenController.FullscreenListener {
        /**
         * The controls follow the system bars. When they are shown, the 3 s hide timer restarts
         * only while playing, so paused controls stay up.
         */
        public final void onUiVisibilityChanged(boolean visible) {
            controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                updateProgress();
                handler.removeMessages(1);
                if (videoView.isPlaying()) {
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        }
    }

    public PlayerState(PlayerActivity activity, FullscreenController fullscreenController) {
        this.activity = activity;
        this.fullscreenController = fullscreenController;
        // Attached before any listener below can call showUi or hideUi, so those calls reach
        // FullscreenHandler.
        fullscreenController.listener = new FullscreenHandler();
        rootView = activity.findViewById(R.id.player_root);
        videoView = activity.findViewById(R.id.video_view);
        titleView = activity.findViewById(R.id.video_title);
        extraButton = activity.findViewById(R.id.video_extra);
        extraPanel = activity.findViewById(R.id.video_extra_panel);
        playlistButton = activity.findViewById(R.id.video_playlist);
        playlistPanel = activity.findViewById(R.id.video_playlist_panel);
        playlistHeader = activity.findViewById(R.id.video_playlist_header);
        playlistListView = activity.findViewById(R.id.video_playlist_list);
        controlsView = activity.findViewById(R.id.video_controls);
        playButton = activity.findViewById(R.id.video_play);
        seekBar = activity.findViewById(R.id.video_seekbar);
        timeView = activity.findViewById(R.id.video_time);
        volumeView = activity.findViewById(R.id.video_volume);
        errorView = activity.findViewById(R.id.video_error);
        menuButton = activity.findViewById(R.id.video_more);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The view reports prepared, completion and error back to this object's callbacks.
        videoView.playbackListener = this;
        videoView.setOnVideoFrameRenderedListener(() -> surfaceReady = true);
        // A tap anywhere on the video toggles the controls through the fullscreen controller,
        // together with the system bars.
        rootView.setOnClickListener(v -> {
            if (controlsView.getVisibility() == View.VISIBLE) {
                fullscreenController.hideUi(false);
            } else {
                fullscreenController.showUi(false);
            }
        });
        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pause(true);
            } else {
                resume();
            }
        });
        activity.findViewById(R.id.video_next).setOnClickListener(v -> playNext(true));
        activity.findViewById(R.id.video_prev).setOnClickListener(v -> playPrevious());
        FastSeekTouchListener seekListener = new FastSeekTouchListener(this);
        activity.findViewById(R.id.video_ff10).setOnTouchListener(seekListener);
        activity.findViewById(R.id.video_rew10).setOnTouchListener(seekListener);
        menuButton.setOnClickListener(v -> showMenu());
        errorView.setOnClickListener(new PlayErrorClickListener(this, true));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags seek. updateProgress's own setProgress calls arrive here too, with
                // fromUser false, and must not seek.
                if (fromUser) {
                    videoView.seekTo(progress);
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Keeps the controls up while the thumb is held; on release the hide timer
                // restarts only while playing.
                handler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (videoView.isPlaying()) {
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        });
        // Row order matches playlist because setSource builds the adapter from it in order, so
        // position is a valid playlist index.
        playlistListView.setOnItemClickListener((parent, view, position, id) -> {
            setPanelShown(false);
            playIndex(position);
        });
    }

    /**
     * Takes effect only when the current video ends, in onCompletion.
     */
    public final void applyMode(int mode) {
        playMode = mode;
    }

    public final void setSource(String path) {
        videoPath = path;
        currentVideo = null;
        // currentVideo is set only for a valid playlist index. A path outside the playlist leaves
        // it null, and savePosition then stores nothing.
        if (playlist != null && playlistIndex >= 0 && playlistIndex < playlist.size()) {
            currentVideo = playlist.get(playlistIndex);
        }
        errorView.setVisibility(View.GONE);
        // The list is rebuilt from the whole playlist on each source change, with the path
        // standing in for a missing title.
        if (playlist != null) {
            ArrayList<String> titles = new ArrayList<>();
            for (MediaItem item : playlist) {
                titles.add(item.title != null ? item.title : item.path);
            }
            playlistListView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        }
        // Only sets the path; startPlayback starts the video.
        videoView.setVideoPath(path);
    }

    /** Starts (or restarts) the current video from savedPosition. */
    public final void startPlayback() {
        // Opens the media player first when the view has none.
        if (videoView.mediaPlayer == null) {
            videoView.open();
        }
        // Seeks before starting, so the video resumes at savedPosition.
        videoView.seekTo(savedPosition);
        videoView.start();
        wasPlaying = true;
        pendingStart = false;
        // The screen stays on and the watch timer runs while playing; pause and the end of the
        // list undo both.
        activity.setKeepScreenOn(true);
        activity.startWatchTimer();
        showPlayState();
    }

    public final boolean isPlaying() {
        return videoView.isPlaying();
    }

    public final void pause(boolean byUser) {
        videoView.pause();
        wasPlaying = false;
        // Remembered so that a later startPlayback resumes here.
        savedPosition = videoView.getCurrentPosition();
        activity.setKeepScreenOn(false);
        activity.stopWatchTimer();
        showPauseState(byUser);
        // Called after the view has paused, so the session reports STATE_PAUSED.
        updatePlaybackState();
    }

    public final void resume() {
        // Unlike startPlayback, this neither opens the player nor seeks; playback continues from
        // the view's own position.
        videoView.start();
        wasPlaying = true;
        activity.setKeepScreenOn(true);
        activity.startWatchTimer();
        showPlayState();
        updatePlaybackState();
    }

    /** Paused: the play button shows "play" and the controls stay up. */
    public final void showPauseState(boolean byUser) {
        playButton.setImageResource(R.drawable.video_ic_play);
        // Cancels the pending hide and shows the controls, so they stay visible while paused.
        handler.removeMessages(1);
        fullscreenController.showUi(false);
    }

    private void showPlayState() {
        playButton.setImageResource(R.drawable.video_ic_pause);
        // Removes any queued progress message before posting one, so only one 500 ms loop runs.
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /** The current video resumes from here next time it is played. */
    public final void savePosition(int position) {
        if (currentVideo != null) {
            currentVideo.position = position;
        }
    }

    public final boolean playNext(boolean byUser) {
        // Returns false on the last item, for example index 4 of 5. onCompletion treats that as
        // the end of the list.
        if (playlist == null || playlistIndex + 1 >= playlist.size()) {
            return false;
        }
        playIndex(playlistIndex + 1);
        return true;
    }

    public final boolean playPrevious() {
        // Returns false at index 0.
        if (playlist == null || playlistIndex - 1 < 0) {
            return false;
        }
        playIndex(playlistIndex - 1);
        return true;
    }

    public final void playIndex(int index) {
        if (playlist == null || index < 0 || index >= playlist.size()) {
            return;
        }
        // The outgoing video's position goes into its MediaItem before the index changes, so
        // returning to it resumes there.
        savePosition(videoView.getCurrentPosition());
        playlistIndex = index;
        MediaItem item = playlist.get(index);
        titleView.setText(item.title);
        // A negative stored position starts at 0.
        savedPosition = (int) Math.max(item.position, 0);
        setSource(item.path);
        startPlayback();
    }

    /** Moves by delta ms (count presses so far), clamped to the video. */
    public static void fastSeek(PlayerState player, int delta, int count) {
        // A duration of 0 or less counts as unknown, and only the lower bound applies. For
        // example, at 5000 ms a −10000 step lands on 0, and at 95000 of 100000 a +10000 step lands
        // on 100000.
        int duration = player.videoView.getDuration();
        int target = Math.max(player.videoView.getCurrentPosition() + delta, 0);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        player.videoView.seekTo(target);
        player.savedPosition = target;
        player.fastSeekCount += count;
        player.fastSeekTotal += delta;
        player.updateProgress();
        // Restarts the 500 ms repeat timer; message 11 only acts while fastSeeking is true.
        player.handler.removeMessages(11);
        player.handler.sendEmptyMessageDelayed(11, 500);
    }

    public static void endFastSeek(PlayerState player) {
        // Cancels the queued repeat and shows the final position.
        player.handler.removeMessages(11);
        player.updateProgress();
    }

    public final void onSeekButtonDown() {
        // Keeps the controls up while a seek button is held.
        handler.removeMessages(1);
    }

    public final void onSeekButtonUp() {
        if (videoView.isPlaying()) {
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    public final void updateProgress() {
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        // The bar's max is set only once the duration is known.
        if (duration > 0) {
            seekBar.setMax(duration);
        }
        seekBar.setProgress(position);
        // Shows position and duration, for example "1:05 / 3:20"; an unknown duration shows
        // "0:00".
        timeView.setText(formatTime(position) + " / " + formatTime(Math.max(duration, 0)));
    }

    /**
     * Drops milliseconds and has no hour field. For example, 65999 becomes 65 s and "1:05", and
     * 3600000 becomes "60:00".
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public final void setVolume(int volume) {
        currentVolume = volume;
        // Flag 0 shows no system volume panel and plays no sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.min(volume, maxVolume), 0);
    }

    public final void showVolume(int volume) {
        volumeView.setText(String.valueOf(volume));
        // Handler message 4 hides it again.
        volumeView.setVisibility(View.VISIBLE);
    }

    public final void hideControls() {
        handler.removeMessages(1);
        controlsView.setVisibility(View.GONE);
    }

    /** Closes the playlist and extra panels; true when one was open. */
    public final boolean dismissPanels(boolean animate) {
        // Checked before hiding, so the result tells whether a panel was open.
        boolean open = playlistPanel.getVisibility() == View.VISIBLE || extraPanel.getVisibility() == View.VISIBLE;
        playlistPanel.setVisibility(View.GONE);
        extraPanel.setVisibility(View.GONE);
        return open;
    }

    public final void setPanelShown(boolean shown) {
        playlistPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            hideControls();
        }
    }

    public final void updateLayout() {
        // Re-read when the configuration changes, followed by a new layout pass for the video
        // view.
        portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        videoView.requestLayout();
    }

    /** The menu: open in another player, share. */
    public final void showMenu() {
        String[] items = {activity.getString(R.string.video_open_with), activity.getString(R.string.video_share)};
        menuPopup = new PlayerMenuPopup(activity, items);
        menuPopup.callback = new RetryErrorListener(this, true);
        ListView list = new ListView(activity);
        list.setAdapter(menuPopup.new MenuAdapter(activity, 1));
        list.setOnItemClickListener(menuPopup);
        int width = activity.getResources().getDimensionPixelSize(R.dimen.video_menu_width);
        // The last argument makes the popup focusable, so it takes key input while open.
        menuPopup.popupWindow = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.popupWindow.showAsDropDown(menuButton);
        // Runs once the list has been laid out, when its measured size is known to
        // PopupOffsetListener.
        list.getViewTreeObserver().addOnGlobalLayoutListener(new PopupOffsetListener(menuPopup, 0, list, menuButton, 0));
    }

    public final void updatePlaybackState() {
        PlaybackSession session = PlaybackSession.instance;
        // Only the player that owns the shared session reports its state.
        if (session == null || session.player != this || session.mediaSession == null) {
            return;
        }
        int state = videoView.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        // Reports the position in ms at speed 1, with play/pause, next and previous as the
        // available actions.
        session.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, videoView.getCurrentPosition(), 1f)
                .build());
    }

    @Override
    public void onPrepared() {
        updateProgress();
        if (pendingRender) {
            pendingRender = false;
            videoView.setRender(2);
        }
    }

    @Override
    public void onCompletion() {
        // Kept before playNext changes currentVideo.
        MediaItem finished = currentVideo;
        savePosition(0);
        // Mode 1 loops from 0. Otherwise the next video plays, or at the end of the list playback
        // stops as on a pause.
        if (playMode == 1) {
            savedPosition = 0;
            startPlayback();
        } else if (playNext(false)) {
            if (finished != null) {
                // Reset again because playIndex stored the view's end position into this item
                // before switching videos.
                finished.position = 0;
            }
        } else {
            wasPlaying = false;
            activity.setKeepScreenOn(false);
            activity.stopWatchTimer();
            showPauseState(false);
        }
    }

    @Override
    public void onError() {
        // The error view's click goes to PlayErrorClickListener, and the controls stay up.
        errorView.setVisibility(View.VISIBLE);
        showPauseState(false);
    }
}
