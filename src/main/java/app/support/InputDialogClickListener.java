/*
 * On a click, saves the dialog's current input text, marks the guide dismissed and closes the
 * dialog.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dao.UserPreferences;
import app.values.PickerValues;

public final class InputDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The text is read at click time, not when the listener is built, and it is saved before
        // the dialog is dismissed.
        String value = input.getText().toString();
        PickerValues.saveText(context, value);

        UserPreferences.INSTANCE.setGuideDismissed();
        dialog.dismiss();
    }

    public final AlertDialog dialog;
    public InputDialogClickListener(Activity context, EditText editText, AlertDialog alertDialog) {

        this.context = context;
        this.input = editText;
        this.dialog = alertDialog;
    }

    public final Context context;
    public final EditText input;
}
