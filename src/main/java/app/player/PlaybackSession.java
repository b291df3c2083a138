package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.video.ui.PlayerState;

/**
 * The one media session of the player: it takes the media buttons and pauses when the audio
 * would move to the loudspeaker (headset unplugged). registered tells whether the receiver and
 * the session are on.
 */
public final class PlaybackSession {
    /** What the session drives. */
    public interface PlayerControls {
    }

    public static PlaybackSession instance;
    public PlayerState player;
    public boolean registered;
    public MediaSessionCompat mediaSession;

    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean unplugged = Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())
                    ? intent.getIntExtra("state", 1) == 0
                    : "android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction());
            if (unplugged && player != null && player.isPlaying()) {
                player.pause(true);
            }
        }
    };

    public PlaybackSession(PlayerState player) {
        this.player = player;
    }

    /** Play/pause keys toggle playback; next and previous move in the playlist. */
    public static boolean handleMediaButton(PlaybackSession session, Intent intent) {
        KeyEvent event = intent == null ? null : (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        PlayerState player = session.player;
        if (event == null || player == null || !session.registered || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player.isPlaying()) {
                    player.pause(true);
                } else {
                    player.resume();
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.playNext(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.playPrevious();
                return true;
            default:
                return false;
        }
    }
}
