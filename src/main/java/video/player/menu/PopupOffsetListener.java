/*
 * Once layout has finished, moves the menu's popup above its anchor by the trigger view's height
 * plus an offset, then unregisters itself.
 */
package video.player.menu;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlayerMenuPopup menu;
    public final int yOffset;
    public final View triggerView;
    public final View anchor;
    public final int xOffset;

    public final void onGlobalLayout() {
        // For example, with yOffset 10 and a trigger height of 40: -(10 + 50) = -60, which lifts
        // the popup 60 px above the anchor.
        int yOff = -(yOffset + (int) (triggerView.getHeight() * 1.25f));
        PlayerMenuPopup popup = menu;
        PopupWindow popupWindow = popup.popupWindow;
        // The popup keeps its current width and height; only its position changes.
        popupWindow.update(anchor, xOffset, yOff, popupWindow.getWidth(), popup.popupWindow.getHeight());

        // Xóa OnGlobalLayoutListener để tránh việc gọi phương thức này nhiều lần
        triggerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    public PopupOffsetListener(PlayerMenuPopup popup, int yOffset, View triggerView, View anchor, int xOffset) {
        this.menu = popup;
        this.yOffset = yOffset;
        this.triggerView = triggerView;
        this.anchor = anchor;
        this.xOffset = xOffset;
    }
};
