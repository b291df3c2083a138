package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chibatching.kotpref.Kotpref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.BadgeDialog;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.AchievementListUpdate;

/**
 * Job 7: the Achievements tab lists the achievements grouped by type with their reached/total count,
 * and tapping a badge opens BadgeDialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchievementTest {

    @Test
    public void theTabGroupsTheBadgesAndATapOpensTheBadgeDialog() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        AchievementFragment tab = new AchievementFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Achievement first = new Achievement(1, "days_0", "", "", "", "days", true);
        Achievement second = new Achievement(2, "days_1", "", "", "", "days", false);
        Achievement cups = new Achievement(3, "cups_0", "", "", "", "cups", false);
        LinkedHashMap<String, ArrayList<Achievement>> grouped = new LinkedHashMap<>();
        grouped.put("days", new ArrayList<>(Arrays.asList(first, second)));
        grouped.put("cups", new ArrayList<>(Arrays.asList(cups)));
        ObjectRef groups = new ObjectRef();
        groups.element = grouped;
        new AchievementListUpdate(tab, groups, new ObjectRef(), new ObjectRef(), 1).run();
        RecyclerView list = (RecyclerView) tab.findCachedView(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, tab.adapter.getItemCount());
        View daysRow = list.getChildAt(0);
        assertEquals("1/2", ((TextView) daysRow.findViewById(R.id.tv_achieved)).getText().toString());
        RecyclerView badges = daysRow.findViewById(R.id.item_recycler_view);
        assertEquals(2, badges.getAdapter().getItemCount());

        badges.getChildAt(0).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof BadgeDialog);
        assertTrue(shown.isShowing());
    }
}
