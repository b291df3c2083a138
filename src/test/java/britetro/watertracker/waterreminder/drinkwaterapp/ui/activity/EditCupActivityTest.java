package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.room.Room;

import com.chibatching.kotpref.Kotpref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;

/** Cups: the capacity row opens the number dialog, which keeps a capacity only within 20-2000 ml. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditCupActivityTest {
    @Before
    public void setUp() {
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The database name is a blank hidden string, so getInstance cannot build it: hand in the app's own database, in memory.
        CupsRepository.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CupsRepository.class).build();
    }

    @Test
    public void capacityOutsideTheRangeIsRefused() {
        Cups cup = new Cups();
        cup.setAmount(300L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCupActivity.class).putExtra(AppHelper.decodeString("", ""), cup);
        EditCupActivity activity = Robolectric.buildActivity(EditCupActivity.class, intent).setup().get();

        ((RelativeLayout) activity.getView(R.id.rlEditCapacity)).performClick();
        NumberInputDialog dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        dialog.listener.onSubmit(dialog, 10.0);
        assertEquals(300L, activity.cup.getAmount());

        dialog.listener.onSubmit(dialog, 500.0);
        assertEquals(500L, activity.cup.getAmount());
    }
}
