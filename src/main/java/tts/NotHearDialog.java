/*
 * Builds the not-hear alert anew each time the fragment creates its dialog, and routes Settings
 * and Cancel to the two listener fields.
 */
package tts;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Tells that the test phrase was not heard; "Settings" and "Cancel" go to their listeners.
 */
public final class NotHearDialog extends DialogFragment {
    public interface Listener {
        void onClick();
    }

    /**
     * Both listeners are optional and are not kept with the fragment's state, so after recreation
     * they are null and the buttons only close the dialog.
     */
    public Listener positiveListener;
    public Listener negativeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ttslib_tip)
                .setMessage(R.string.ttslib_not_hear)
                .setPositiveButton(R.string.ttslib_setting, (dialog, which) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick();
                    }
                })
                .setNegativeButton(R.string.ttslib_cancel, (dialog, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick();
                    }
                })
                .create();
    }
}
