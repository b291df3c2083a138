package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import com.chibatching.kotpref.Kotpref;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.background.ArgTask;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;

/** Drinks: My drinks lists the active drinks first, then the inactive ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDrinksActivityTest {
    @Before
    public void setUp() {
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The database name is a blank hidden string, so getInstance cannot build it: hand in the app's own database, in memory.
        DrinksRepository.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DrinksRepository.class).build();
    }

    @Test
    public void listsActiveDrinksBeforeInactiveOnes() {
        MyDrinksActivity activity = Robolectric.buildActivity(MyDrinksActivity.class).setup().get();

        // The screen's loader queries drinksDao.getDrinksByActive(true) and (false), but the tables' SQL is blank too:
        // hand the two query results to the step that the loader posts to the screen.
        Ref.ObjectRef active = new Ref.ObjectRef();
        active.element = new ArrayList<>(Arrays.asList(new Drinks(null, "", "water", 1.0f, 1.0f, true, 1)));
        Ref.ObjectRef inactive = new Ref.ObjectRef();
        inactive.element = new ArrayList<>(Arrays.asList(new Drinks(null, "", "tea", 0.9f, 0.9f, false, 0)));
        new ArgTask(activity, active, inactive, 5).run();

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("water", activity.adapter.items.get(0).getName());
        assertEquals("tea", activity.adapter.items.get(1).getName());
    }
}
