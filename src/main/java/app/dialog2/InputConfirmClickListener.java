/*
 * Confirm handler: passes the trimmed input, "  abc " as "abc", to the listener when one is set,
 * then dismisses the dialog unless keepOpen is set.
 */
package app.dialog2;

import android.view.View;

public final class InputConfirmClickListener implements View.OnClickListener {

    public final InputDialog dialog;

    public InputConfirmClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InputDialog.InputListener listener = dialog.listener;
        if (listener != null) {
            String text = dialog.inputView.getText().toString().trim();
            listener.onConfirm(text);
        }
        if (!dialog.keepOpen) {
            dialog.dismiss();
        }
    }
}
