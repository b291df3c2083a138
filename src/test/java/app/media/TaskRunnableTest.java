package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;

/** Editing a drink: once the drink is saved, the task posted to the screen hands back result 200 and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnableTest {
    @Test
    public void savedDrinkClosesTheEditor() {
        // Not created: its onCreate opens the drinks database, whose blank hidden name stops it.
        EditDrinksActivity activity = Robolectric.buildActivity(EditDrinksActivity.class).get();
        new TaskRunnable(activity, 7).run();
        assertEquals(200, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
