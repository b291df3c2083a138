/*
 * Handles the input dialog's cancel button: it tells the dialog's listener when one is set, and
 * then dismisses the dialog in every case.
 */
package app.dialog2;

import android.view.View;

public final class InputCancelClickListener implements View.OnClickListener {

    public final InputDialog dialog;

    public InputCancelClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InputDialog.InputListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
        dialog.dismiss();
    }
}
