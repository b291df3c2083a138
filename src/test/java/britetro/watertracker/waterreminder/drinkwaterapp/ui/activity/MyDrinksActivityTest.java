package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.dao.DrinksDao;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;

/** Drinks (job 11): My drinks lists the active drinks first, then the inactive ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDrinksActivityTest {
    @Before
    public void setUp() {
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsActiveDrinksBeforeInactiveOnes() throws InterruptedException {
        DrinksDao dao = DrinksRepository.Companion.getInstance(RuntimeEnvironment.getApplication()).getDrinksDao();
        dao.insertDrink(new Drinks(null, "", "tea", 0.9f, 0.9f, false, 0));
        dao.insertDrink(new Drinks(null, "", "water", 1.0f, 1.0f, true, 1));

        MyDrinksActivity activity = Robolectric.buildActivity(MyDrinksActivity.class).setup().get();
        for (int i = 0; i < 50 && activity.adapter.getItemCount() < 2; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("water", activity.adapter.items.get(0).getName());
        assertEquals("tea", activity.adapter.items.get(1).getName());
    }
}
