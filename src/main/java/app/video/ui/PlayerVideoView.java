/*
 * Plays the file at path through a MediaPlayer onto this SurfaceView and records progress in
 * currentState. open() builds a fresh player, wires its callbacks and prepares it asynchronously.
 * The prepared callback then applies any stored seek and starts playback if start() was called in
 * the meantime. Surface callbacks attach and detach the display as the surface comes and goes, and
 * suspend()/resume() drop and rebuild the player around the position kept in pendingSeek.
 */
package app.video.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The player's video surface, played through the platform's MediaPlayer. suspend() lets the
 * MediaPlayer go and keeps the path; resume() opens it again and seeks back.
 */
public final class PlayerVideoView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * releasePlayer() sets currentState to IDLE and open() moves it to PREPARING; the player
     * callbacks move it on from there.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    /** No valid position: the source could not be opened or played. */
    public static final int STATE_ERROR = 301;

    public interface OnVideoFrameRenderedListener {
        void onVideoFrameRendered();
    }

    public interface PlaybackListener {
        void onPrepared();

        void onCompletion();

        void onError();
    }

    public MediaPlayer mediaPlayer;
    public int currentState = STATE_IDLE;
    public boolean inForeground = true;
    public String path;
    /**
     * Set by start() and cleared by pause(), completion and errors; the prepared callback reads it
     * to begin playback once preparation ends.
     */
    public boolean startWhenPrepared;
    /**
     * Position in ms to seek to once prepared, or -1 for none; the prepared callback applies it
     * only when it is above 0.
     */
    public int pendingSeek = -1;
    public OnVideoFrameRenderedListener frameRenderedListener;
    public PlaybackListener playbackListener;
    public final VideoMeasurer measurer = new VideoMeasurer(this);

    public PlayerVideoView(Context context) {
        this(context, null);
    }

    public PlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public final void setOnVideoFrameRenderedListener(OnVideoFrameRenderedListener listener) {
        frameRenderedListener = listener;
    }

    public final void setVideoPath(String path) {
        this.path = path;
        pendingSeek = -1;
        open();
    }

    public final void open() {
        // Releasing first sets the state to IDLE, so a null path leaves the view idle with no
        // player.
        releasePlayer();
        if (path == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Stored before the try, so if setup throws, the next releasePlayer() still frees this
        // player.
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            player.setOnPreparedListener(mp -> {
                currentState = STATE_PREPARED;
                measurer.videoWidth = mp.getVideoWidth();
                measurer.videoHeight = mp.getVideoHeight();
                // The new video size reaches the measurer only on the next measure pass, hence the
                // layout request.
                requestLayout();
                if (pendingSeek > 0) {
                    mp.seekTo(pendingSeek);
                }
                // Cleared whether or not it was used, so a later prepare starts from 0 unless
                // seekTo() or resume() sets it again.
                pendingSeek = -1;
                if (startWhenPrepared) {
                    mp.start();
                    currentState = STATE_PLAYING;
                }
                if (playbackListener != null) {
                    playbackListener.onPrepared();
                }
            });
            player.setOnCompletionListener(mp -> {
                currentState = STATE_COMPLETED;
                startWhenPrepared = false;
                if (playbackListener != null) {
                    playbackListener.onCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                fail();
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion callback afterwards.
                return true;
            });
            player.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && frameRenderedListener != null) {
                    frameRenderedListener.onVideoFrameRendered();
                }
                return false;
            });
            // If the surface isn't ready yet, surfaceCreated() attaches it later through
            // setRender().
            if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
                player.setDisplay(getHolder());
            }
            player.setDataSource(path);
            currentState = STATE_PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    private void fail() {
        currentState = STATE_ERROR;
        startWhenPrepared = false;
        if (playbackListener != null) {
            playbackListener.onError();
        }
    }

    public final boolean isPrepared() {
        // True only in PREPARED, PLAYING, PAUSED and COMPLETED.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    public final void start() {
        startWhenPrepared = true;
        if (isPrepared()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        } else if (mediaPlayer == null && path != null) {
            open();
        }
    }

    public final void pause() {
        startWhenPrepared = false;
        if (isPrepared() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
    }

    public final boolean isPlaying() {
        return isPrepared() && mediaPlayer.isPlaying();
    }

    public final int getCurrentPosition() {
        if (isPrepared()) {
            return mediaPlayer.getCurrentPosition();
        }
        // Before preparation the pending seek is reported, or 0 when it is -1.
        return Math.max(pendingSeek, 0);
    }

    public final int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : -1;
    }

    public final void seekTo(int position) {
        if (isPrepared()) {
            mediaPlayer.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    /** Lets the MediaPlayer go, keeping the path and the position for resume(). */
    public final void suspend() {
        // Only a prepared player has a position to save; otherwise an earlier pending seek is
        // kept.
        if (isPrepared()) {
            pendingSeek = mediaPlayer.getCurrentPosition();
        }
        releasePlayer();
    }

    public final void resume() {
        // Read before open() and written back after it, so the prepared callback seeks to the
        // position saved by suspend().
        int position = pendingSeek;
        open();
        pendingSeek = position;
    }

    /** Draws on this surface again (after it was lost). */
    public final void setRender(int render) {
        if (mediaPlayer != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(getHolder());
        }
    }

    public final void release() {
        releasePlayer();
        // With the path cleared, start() cannot reopen the player.
        path = null;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // The state becomes IDLE even when there was no player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentState = STATE_IDLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setRender(1);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Detaches the player from the surface being destroyed; surfaceCreated() attaches it
            // again.
            mediaPlayer.setDisplay(null);
        }
    }
}
