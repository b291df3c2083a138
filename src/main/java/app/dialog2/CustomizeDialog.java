/*
 * Prompts for a custom amount in the user's chosen volume unit, showing the keyboard as soon as
 * the content is set and wiring submit and cancel to shared handlers.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import renbezo.view.DispatchClickListener;

import ui.base.BaseToolbarActivity;
import app.handlers.ClickHandler;
import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;

import kotlin.text.StringsKt;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class CustomizeDialog
extends Dialog {
    public static final int NONE = 0;
    public final Context context;
    public OnValueListener listener;

    public CustomizeDialog(BaseToolbarActivity baseToolbarActivity) {
        super(baseToolbarActivity, R.style.mdialog);
        // context is assigned before setContentView, whose override reads it for the unit names.
        this.context = baseToolbarActivity;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_customize, null);
        this.setContentView(view);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        TextView unitView = (TextView) this.findViewById(R.id.tvCustomUnit);
        // The unit label is picked by indexing the unit names with the stored capacity unit; an
        // index outside the array throws ArrayIndexOutOfBoundsException.
        unitView.setText(DefaultDataSeeder.volumeUnitNames(this.context)[UserPreferences.INSTANCE.getUnitsCapacity()]);
        ((Button) this.findViewById(R.id.btnSubmit)).setOnClickListener(new DispatchClickListener(this, 7));
        ((Button) this.findViewById(R.id.btnCancel)).setOnClickListener(new ClickHandler(this, 6));
        EditText customInput = (EditText) this.findViewById(R.id.etCustom);
        DefaultDataSeeder.showKeyboard(customInput);
    }

    /**
     * Trims before setting and then puts the cursor at the end, so "  250 " becomes "250" with
     * selection 3.
     */
    public final void setCustomText(String text) {
        ((EditText) this.findViewById(R.id.etCustom)).setText(StringsKt.trim((CharSequence) text).toString());
        ((EditText) this.findViewById(R.id.etCustom)).setSelection(((EditText) this.findViewById(R.id.etCustom)).length());
    }

    public interface OnValueListener {
        void onValue(double value);
    }
}
