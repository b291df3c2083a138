/*
 * Builds and shows the loading dialog for engine start-up on the UI thread, storing it in
 * loadingDialog where the progress and dismiss runnables find it.
 */
package tts;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class InitDialogRunnable implements Runnable {
    public final TtsManager ttsManager;
    public final Activity activity;

    public InitDialogRunnable(TtsManager manager, Activity activity) {
        this.ttsManager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity metroTheme = ttsManager.getActivity();
        if (metroTheme != null) {
            // Run from the UI thread, runOnUiThread executes this at once, so an older loading
            // dialog closes before loadingDialog is replaced.
            metroTheme.runOnUiThread(new DismissDialogRunnable(ttsManager));
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.ttslib_initialize_tts);
            builder.setView(R.layout.ttslib_dialog_cancelableprogress);
            builder.setPositiveButton(R.string.ttslib_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel shuts the engine down and clears tts so the next getTts builds a new
                    // one; the interrupted progress thread skips its final dismissal, and the
                    // button closes the dialog itself.
                    if (ttsManager.tts != null) {
                        ttsManager.tts.shutdown();
                        ttsManager.tts = null;
                    }

                    if (ttsManager.progressThread != null) {
                        ttsManager.progressThread.interrupt();
                        ttsManager.progressThread = null;
                    }

                }
            });
            // Back presses do not close it; only Cancel or the progress thread do.
            builder.setCancelable(false);
            ttsManager.loadingDialog = builder.create();
            if (!activity.isFinishing()) {
                ttsManager.loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
