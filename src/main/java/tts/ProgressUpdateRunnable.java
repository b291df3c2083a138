/*
 * Writes one progress value into the loading dialog's bar and its "value/max" label;
 * ProgressRunnable posts it to the UI thread because it touches views.
 */
package tts;

import android.widget.ProgressBar;
import android.widget.TextView;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ProgressUpdateRunnable implements Runnable {
    public final TtsManager ttsManager;
    public final int progressValue;

    public ProgressUpdateRunnable(TtsManager manager, int progress) {
        ttsManager = manager;
        progressValue = progress;
    }

    @Override
    public final void run() {
        // Skipped once the dialog is gone or hidden, so updates arriving after dismissal do
        // nothing.
        if (ttsManager.loadingDialog != null && ttsManager.loadingDialog.isShowing()) {
            ProgressBar pb = (ProgressBar) ttsManager.loadingDialog.findViewById(R.id.progress);
            pb.setProgress(progressValue);
            TextView progressText = (TextView) ttsManager.loadingDialog.findViewById(R.id.progress_number);
            progressText.setText(String.format("%1d/%2d", new Object[]{progressValue, pb.getMax()}));
        }

    }
}
