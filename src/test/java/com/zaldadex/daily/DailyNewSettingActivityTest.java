/*
 * Tests the daily-card settings screen. The activity reports its card order through getConfigList
 * and exposes its DailyCardAdapter through adapterLazy. Moves and CardCheckListener switches go
 * through the adapter, which reorders the list, keeps a per-card status map and moves
 * headerPosition for the disabled-cards header. The save button writes order and status to DailySp
 * and finishes with RESULT_OK.
 */
package com.zaldadex.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.obvidor.CardCheckListener;
import app.obvidor.DailyCardAdapter;
import com.zaldadex.daily.data.DailySp;
import com.zaldadex.daily.model.DailyCardConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

@RunWith(RobolectricTestRunner.class)
public class DailyNewSettingActivityTest {

    /** Drag a card, switch one off, save: the stored config holds the new order and status. */
    @Test
    public void reorderSwitchAndSaveAreStored() {
        ActivityController<DailyNewSettingActivity> controller = Robolectric.buildActivity(DailyNewSettingActivity.class).setup();
        DailyNewSettingActivity activity = controller.get();
        // This is the default order before any change; the save bar stays hidden until the order
        // changes.
        assertEquals(Arrays.asList(4, 5, 1, 2, 3), activity.getConfigList());
        View saveLayout = activity.findViewById(R.id.btnLayout);
        assertEquals(View.GONE, saveLayout.getVisibility());

        DailyCardAdapter adapter = (DailyCardAdapter) activity.adapterLazy.getValue();
        // Adapter positions are one ahead of list indexes, so position 3 is card 1 at index 2 and
        // it lands at index 0: [4,5,1,2,3] becomes [1,4,5,2,3].
        adapter.onMoveItem(3, 1);
        assertEquals(Arrays.asList(1, 4, 5, 2, 3), activity.getConfigList());
        assertEquals(View.VISIBLE, saveLayout.getVisibility());

        // Switching card 4 off moves it to the end, giving [1,5,2,3,4]. With four enabled cards at
        // positions 1 to 4, the header goes to 5.
        new CardCheckListener(adapter, 4).onCheckedChanged(null, false);
        assertEquals(Arrays.asList(1, 5, 2, 3, 4), activity.getConfigList());
        assertEquals("the disabled header sits above the first disabled card", 5, adapter.headerPosition);

        activity.findViewById(R.id.btnSave).performClick();
        DailyCardConfig saved = DailySp.instance.getDailyCardConfig();
        assertEquals(Arrays.asList(1, 5, 2, 3, 4), saved.getConfigList());
        assertFalse(saved.getCardStatusMap().get(4));
        assertTrue(saved.getCardStatusMap().get(5));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The save also writes a sequence string to the default shared preferences file; the
        // expected value is taken as it stands.
        assertEquals("we.wa.wo.cl.st.", activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0)
                .getString("count_sequence_save", null));
    }

    /** A recycled row takes its new card's switch without touching the card it showed; the last card switched back on takes the disabled header away. */
    @Test
    public void reboundRowAndSwitchBackKeepTheOtherCards() {
        DailyNewSettingActivity activity = Robolectric.buildActivity(DailyNewSettingActivity.class).setup().get();
        DailyCardAdapter adapter = (DailyCardAdapter) activity.adapterLazy.getValue();
        // Card 4 is switched on and card 5 off, so card 5 is the only disabled card.
        new CardCheckListener(adapter, 4).onCheckedChanged(null, true);
        new CardCheckListener(adapter, 5).onCheckedChanged(null, false);
        List<Integer> order = new ArrayList<>(activity.getConfigList());

        // One holder is bound first to card 4's row and then to card 5's, as a recycled row would
        // be; the + 1 skips the row above the cards.
        DailyCardAdapter.DailyCardViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 1 + order.indexOf(4));
        adapter.onBindViewHolder(holder, 1 + order.indexOf(5));
        // Rebinding must not report a switch change for the card the row showed before, so the
        // order is unchanged and card 4 stays on.
        assertEquals(order, activity.getConfigList());
        assertTrue(adapter.statusMap.get(4));

        new CardCheckListener(adapter, 5).onCheckedChanged(null, true);
        // With card 5 back on, all five cards are enabled at positions 1 to 5, so the header moves
        // to 6.
        assertEquals("no card is disabled, so the header moves below the cards", 6, adapter.headerPosition);
    }
}
