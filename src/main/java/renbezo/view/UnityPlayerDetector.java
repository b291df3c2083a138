/*
 * Computes a bit set once, when the class loads. Bit 2 is set when
 * VideoPlayerFactory.ExoPlayerAvailability.available is true. Bit 1 is set when the named player
 * activity class loads, or failing that, when the native library named unity loads. Example: both
 * present gives 3.
 */
package renbezo.view;

public final class UnityPlayerDetector {
    public static int unityFlags = 0;

    static {
        if (VideoPlayerFactory.ExoPlayerAvailability.available) {
            unityFlags = 2 | unityFlags;
        }

        boolean playerFound = true;
        try {
            Class.forName("com.unity3d.player.UnityPlayerActivity");
        } catch (Throwable first) {
            // Any Throwable from either attempt is caught, so a missing class or library only
            // clears playerFound and never stops class loading.
            try {
                Runtime.getRuntime().loadLibrary("unity");
            } catch (Throwable second) {
                playerFound = false;
            }
        }

        if (playerFound) {
            unityFlags = 1 | unityFlags;
        }
    }
}
