/*
 * Chooses a video player: the ExoPlayer-based class when the caller requests it and that class was
 * found on the classpath, and a fallback player otherwise. Any failure while building the
 * preferred player is logged and also ends in the fallback, so the method never returns null.
 */
package renbezo.view;

import android.content.Context;

import app.helper.AppHelper;

public final class VideoPlayerFactory {
  public static com.my.target.h2_2 createVideoPlayer(Context context, boolean useExoPlayer) {
        try {
          boolean available = false;
          // Example: passing false, or a class lookup that failed at startup, leaves available
          // false and falls through to the fallback.
          if (useExoPlayer)
              if (ExoPlayerAvailability.available) available = true;
          if (available) return new com.my.target.c1_2(context);

        } catch (Throwable th) {
            String message = "MediaUtils error: exception occurred while creating ExoVideoPlayer: " + th.getMessage();
           
            AppHelper.logError(null, message);
        }
        return new com.my.target.b0_2();
   }

    /**
     * The static initializer runs once, on first use of this class, so the class lookup and its
     * debug log happen only once.
     */
    public static final class ExoPlayerAvailability {
        public static final boolean available;
        public static final boolean enabled = true;

        static {
            boolean exoPlayerExists = false;
            try {
               // Throwable is caught rather than only ClassNotFoundException, because a missing
               // dependency can also surface as a linkage error.
               Class.forName(com.my.target.c1_2.class.getName());
                exoPlayerExists = true;
            } catch (Throwable th) {
                AppHelper.logDebugMessage(null, "ExoPlayer doesn't exist, add ExoPlayer dependency to play video");
              
          }
            available = exoPlayerExists;
  
    }
    }
}
