/*
 * Closes the manager's shared loading dialog if it is still showing; posted to the UI thread, and
 * any exception from dismissing is only printed.
 */
package tts;

import android.content.Context;

public final class DismissDialogRunnable implements Runnable {
    public final TtsManager ttsManager;

    public DismissDialogRunnable(TtsManager manager) {
        this.ttsManager = manager;
    }

    @Override
    public final void run() {
        try {
            // A null or hidden dialog is left alone, so posting this twice does nothing extra.
            if (ttsManager.loadingDialog != null && ttsManager.loadingDialog.isShowing()) {
                Context secondContext = ttsManager.appContext;
                synchronized (TtsLogger.class) {
                }
                ttsManager.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
