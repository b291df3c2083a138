/*
 * Builds a NumberInputDialog on an EditDrinksActivity and swaps in a listener lambda that records
 * what it receives. It then types into the custom field and clicks submit twice, checking the
 * dialog and the value handed over each time.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog2.NumberInputDialog;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;

/** A custom amount: the number dialog's submit button hands the entered number to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchClickListenerTest {
    @Test
    public void submitHandsTheNumberOn() {
        // get() without setup() returns the activity before any lifecycle call, and it serves here
        // as the dialog's context.
        EditDrinksActivity activity = Robolectric.buildActivity(EditDrinksActivity.class).get();
        NumberInputDialog dialog = new NumberInputDialog(activity);
        // One-element arrays let the lambda write out, since captured locals must be effectively
        // final; the -1 start makes a listener that never fires fail the 250 check.
        final double[] got = {-1};
        final NumberInputDialog[] from = {null};
        dialog.listener = (d, value) -> {
            from[0] = d;
            got[0] = value;
        };
        ((EditText) dialog.findViewById(R.id.etCustom)).setText("250");
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertSame(dialog, from[0]);
        assertEquals(250.0, got[0], 0.0);
        // Text that is not a number submits 0.
        ((EditText) dialog.findViewById(R.id.etCustom)).setText("x");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // The second click must overwrite 250 with 0, so this check also shows that the listener
        // ran again.
        assertEquals(0.0, got[0], 0.0);
    }
}
