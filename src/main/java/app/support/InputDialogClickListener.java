package app.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.dao.UserPreferences;
import app.picker.PickerValues;

public final class InputDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        String value = input.getText().toString();
        PickerValues.saveText(context, value);

        UserPreferences.INSTANCE.setGuideDismissed();
        dialog.dismiss();
    }

    public final androidx.appcompat.app.d_2 dialog;
    public InputDialogClickListener(Activity context, EditText editText, androidx.appcompat.app.d_2 alertDialog) {

        this.context = context;
        this.input = editText;
        this.dialog = alertDialog;
    }

    public final Context context;
    public final EditText input;
}
