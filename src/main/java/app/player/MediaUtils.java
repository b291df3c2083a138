/*
 * Provides a zero flag constant and a helper that ends the current logging session of a player,
 * which must be an EventLoggingPlayer.
 */
package app.player;

import android.util.Log;

import app.media.Player;

import app.media.logging.EventLoggingPlayer;

import java.util.HashSet;
import java.util.Set;

public final class MediaUtils {

    public static final int NO_FLAGS = 0;

    static {
        // video file extensions; the set is built but not kept
        Set<String> tempSet = new HashSet<>();
        tempSet.add("mp4");
        tempSet.add("mov");
        tempSet.add("qt");
        tempSet.add("rmvb");
        tempSet.add("rm");
        tempSet.add("asf");
        tempSet.add("wmv");
        tempSet.add("avi");
        tempSet.add("swf");
        tempSet.add("flv");
        tempSet.add("mkv");
        tempSet.add("3gp");
        tempSet.add("ts");
        tempSet.add("mpg");
        tempSet.add("mpeg");
        tempSet.add("m4v");
        tempSet.add("m2v");
        tempSet.add("f4v");
        tempSet.add("vob");
        tempSet.add("ogv");
        tempSet.add("3g2");
        tempSet.add("h264");
        tempSet.add("webm");
    }

    /**
     * With z true the player is flushed up front; if a session is also open, flush runs a second
     * time below.
     */
    public static void endLogging(Player player, boolean z) {
        if (z) {
            EventLoggingPlayer loggingPlayer = (EventLoggingPlayer) player;
            loggingPlayer.flush();
        }

        EventLoggingPlayer eventLoggingPlayer =  (EventLoggingPlayer) player;
        // Ending needs an open session: after flushing, it drops the pending event, logs the
        // session description and clears sessionInfo, which must be non-null here because
        // describe() is called on it.
        if (eventLoggingPlayer.session != null) {
            eventLoggingPlayer.flush();
            eventLoggingPlayer.pendingEvent = null;
            Log.d("EventLogger", "end [" + eventLoggingPlayer.sessionInfo.describe() + "]");
            eventLoggingPlayer.sessionInfo = null;
        }
    }
}
