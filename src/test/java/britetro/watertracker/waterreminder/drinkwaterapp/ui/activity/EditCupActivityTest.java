/*
 * Drives the cup editor two ways. The capacity dialog's submit callback is called directly with
 * values inside and outside the accepted range. A full save-then-remove run is checked against a
 * proxy DAO that records writes. setUp installs an in-memory Room database as the static
 * CupsRepository.instance before each test. The second test replaces that instance before building
 * its activity, and the order matters because the editor reads the repository once built. Writes
 * reach the proxy off the test thread, so they are read from a blocking queue with a timeout.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.chibatching.kotpref.Kotpref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.dao.CupsDao;
import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;

/**
 * Cups: the capacity row opens the number dialog, which keeps a capacity only within 20-2000 ml; saving an edited cup
 * updates it and remove deletes it.
 */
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
        // The cup travels as an intent extra under the key returned by AppHelper.decodeString; the
        // editor reads its cup from that extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCupActivity.class).putExtra(AppHelper.decodeString("", ""), cup);
        EditCupActivity activity = Robolectric.buildActivity(EditCupActivity.class, intent).setup().get();

        ((RelativeLayout) activity.getView(R.id.rlEditCapacity)).performClick();
        NumberInputDialog dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        // Calling the listener directly skips typing into the dialog. 10 is below the accepted
        // range, so the cup keeps its 300 ml.
        dialog.listener.onSubmit(dialog, 10.0);
        assertEquals(300L, activity.cup.getAmount());

        // The same dialog instance is submitted again. 500.0 lies inside the range, so the cup's
        // long amount becomes 500.
        dialog.listener.onSubmit(dialog, 500.0);
        assertEquals(500L, activity.cup.getAmount());
    }

    @Test
    public void savingAnEditedCupUpdatesItAndRemoveDeletesIt() throws InterruptedException {
        Cups cup = new Cups();
        cup.setAmount(300L);
        // The cups table's SQL is blank: the repository hands out a table of two cups that logs its writes.
        BlockingQueue<String> writes = new LinkedBlockingQueue<>();
        // The proxy logs only update and delete, each as the method name, a space and the cup's
        // amount, for example "update 500". getAll returns a new list holding a blank cup and the
        // edited cup, so the editor counts two cups. Every other method returns null.
        CupsDao twoCups = (CupsDao) Proxy.newProxyInstance(CupsDao.class.getClassLoader(), new Class<?>[] {CupsDao.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("update") || method.getName().equals("delete")) {
                        writes.add(method.getName() + " " + ((Cups) args[0]).getAmount());
                    }
                    return method.getName().equals("getAll") ? new ArrayList<>(Arrays.asList(new Cups(), cup)) : null;
                });
        // The anonymous subclass overrides what the repository needs here. cupsDao hands out the
        // proxy. createOpenHelper returns null, so no open helper is built. clearAllTables does
        // nothing.
        CupsRepository.instance = new CupsRepository() {
            @Override
            public CupsDao cupsDao() {
                return twoCups;
            }

            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                return null;
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this);
            }

            @Override
            public void clearAllTables() {
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCupActivity.class).putExtra(AppHelper.decodeString("", ""), cup);
        EditCupActivity activity = Robolectric.buildActivity(EditCupActivity.class, intent).setup().get();

        ((RelativeLayout) activity.getView(R.id.rlEditCapacity)).performClick();
        NumberInputDialog dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        dialog.listener.onSubmit(dialog, 500.0);
        activity.getView(R.id.tv_btn).performClick();
        // poll waits up to ten seconds for the background write. If nothing arrives in time, the
        // result is null and the equality fails.
        assertEquals("update 500", writes.poll(10, TimeUnit.SECONDS));

        // the editor counts the cups on its own thread, then lets remove be used
        TextView remove = (TextView) activity.getView(R.id.tv_remove);
        // Up to 500 rounds of a 10 ms sleep plus a main-looper drain, about five seconds in all,
        // give the count time to finish. The loop stops as soon as remove has a click listener.
        for (int wait = 0; wait < 500 && !remove.hasOnClickListeners(); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        remove.performClick();
        // The delete receives the same cup object, so its amount is the 500 saved just before.
        assertEquals("delete 500", writes.poll(10, TimeUnit.SECONDS));
    }
}
