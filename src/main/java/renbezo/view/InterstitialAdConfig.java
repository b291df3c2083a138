/*
 * Abstract base that holds display settings for a full-screen ad. It has default texts for the
 * close and replay buttons, a skip-message format, a list of pending banners, a companion media
 * file, state flags and a progress value. Every flag starts true except isPaused.
 */
package renbezo.view;

import java.util.ArrayList;

import creative.MediaFile;

public abstract class InterstitialAdConfig extends BaseController {
    public final ArrayList<AdEntry> pendingBanners = new ArrayList<>();

    public String closeText = "Close";
    public String replayText = "Replay";
    /**
     * %d expects an integer count of seconds when the message is formatted.
     */
    public String skipMessage = "Ad can be skipped after %ds";

    public MediaFile companion;
    public boolean isVisible = true;
    public boolean isReady = true;
    public boolean isClickable = true;
    public boolean isRewardGiven = true;
    public boolean isCloseVisible = true;
    public boolean isSoundEnabled = true;
    public boolean isPaused = false;
    public float progressValue = 0.0F;

    public InterstitialAdConfig() {
        new ArrayList<>();
    }
}
