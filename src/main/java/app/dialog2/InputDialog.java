package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** A dialog with a title and one line of text to enter (the profile's nickname): OK hands the text to its listener. */
public final class InputDialog extends Dialog {

    /** How the text is shown for editing: as it is, or cleaned by a pattern first. */
    public enum InputType { TEXT, CLEANED }

    public interface InputListener {
        void onConfirm(String text);

        void onCancel();
    }

    public final TextView titleView;
    public final EditText inputView;
    public InputType inputType = InputType.TEXT;
    public InputListener listener;
    /** Select the whole text when the dialog shows. */
    public boolean selectAll;
    /** Stay open after OK. */
    public boolean keepOpen;

    public InputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input);
        this.titleView = findViewById(R.id.tvDialogTitle);
        this.inputView = findViewById(R.id.etInput);
        findViewById(R.id.btnPositive).setOnClickListener(new InputConfirmClickListener(this));
        findViewById(R.id.btnNegative).setOnClickListener(new InputCancelClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (selectAll) {
            inputView.selectAll();
        }
        inputView.requestFocus();
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
