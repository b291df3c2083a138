/*
 * Menu callback for the player popup that keeps the PlayerState and allowRetry flag given at
 * construction.
 */
package app.video.ui;

import video.player.menu.PlayerMenuPopup;

public final class RetryErrorListener implements PlayerMenuPopup.MenuCallback {
    public final boolean allowRetry;
    public final PlayerState player;

    public RetryErrorListener(PlayerState player, boolean allowRetry) {
        this.player = player;
        this.allowRetry = allowRetry;
    }
}
