/*
 * Shows a dialog for typing one custom number, with its title, unit and starting text set through
 * the setters. setContentView wires the submit and cancel buttons and brings up the keyboard for
 * the input field. showWithListener stores a SubmitListener and then shows the dialog; onSubmit
 * takes the dialog itself and a double result.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import renbezo.view.ViewClickDispatcher;

import app.dao.DefaultDataSeeder;
import app.handlers.SwitchClickListener;
import app.helper.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NumberInputDialog extends Dialog {
    public SubmitListener listener;

    @Override
    public final void setContentView(@NonNull View contentView) {
        Intrinsics.checkNotNullParameter(contentView, AppHelper.decodeString("", ""));
        super.setContentView(contentView);
        ((Button) this.findViewById(R.id.btnSubmit)).setOnClickListener(new SwitchClickListener(this, 7));
        ((Button) this.findViewById(R.id.btnCancel)).setOnClickListener(new ViewClickDispatcher(this, 8));
        ArrayList<String> labels = DefaultDataSeeder.defaultLabels;
        EditText etCustom = (EditText) this.findViewById(R.id.etCustom);
        Intrinsics.checkNotNullExpressionValue(etCustom, AppHelper.decodeString("", ""));
        // The input field is handed to DefaultDataSeeder.showKeyboard right after the layout is
        // set, while the field exists.
        DefaultDataSeeder.showKeyboard(etCustom);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * into the layout's title view rather than the window title.
     */
    public final void setTitle(@NonNull String the) {
        AppHelper.decodeString("", "");
        ((TextView) this.findViewById(R.id.tvTitle)).setText(the);
    }

    public final void setCustomValue(@NonNull String the) {
        // After the text is set, the cursor moves to its end; for example, "250" leaves it at 3,
        // so typing appends.
        Intrinsics.checkNotNullParameter(the, AppHelper.decodeString("", ""));
        ((EditText) this.findViewById(R.id.etCustom)).setText(the);
        ((EditText) this.findViewById(R.id.etCustom)).setSelection(((EditText) this.findViewById(R.id.etCustom)).length());
    }

    public final void setUnit(@NonNull String the) {
        Intrinsics.checkNotNullParameter(the, AppHelper.decodeString("", ""));
        ((TextView) this.findViewById(R.id.tvCustomUnit)).setText(the);
    }

    public final void showWithListener(@NonNull SubmitListener listener) {
        AppHelper.decodeString("", "");
        // The listener is stored before show() so that it is in place before any button can be
        // pressed.
        this.listener = listener;
        this.show();
    }

    public NumberInputDialog(@NonNull BaseToolbarActivity activity) {
        super(activity, R.style.mdialog);
        AppHelper.decodeString("", "");
        View view = this.getLayoutInflater().inflate(R.layout.dialog_number, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, AppHelper.decodeString("", ""));
        // Calls the overridden setContentView, which wires the buttons through findViewById.
        this.setContentView(view);
    }

    public interface SubmitListener {
        void onSubmit(@NonNull NumberInputDialog dialog, double result);
    }
}
