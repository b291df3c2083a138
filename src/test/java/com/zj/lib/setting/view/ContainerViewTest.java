/*
 * Builds a ContainerView by hand with one RowStyle group of two items: an icon-text row and a
 * toggle row. It then calls buildGroups to create the row views. The test looks each row up by id
 * and checks its shown text or switch state. Finally it clicks both rows, recording what reaches
 * the RowActionListener and the item's own action callback.
 */
package com.zj.lib.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.rows.GeneralRowView;
import app.ui.rows.IconTextRowItem;
import app.ui.rows.RowActionListener;
import app.ui.rows.RowStyle;
import app.ui.rows.ToggleRowItem;
import app.ui.rows.ToggleRowView;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** The settings list: each row item gets its own row view, shows its data and reports its clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContainerViewTest {

    @Test
    public void buildGroupsShowsEachRowInItsViewAndReportsClicks() {
        // The AppCompat theme wrapper lets AppCompat widgets such as SwitchCompat be created in
        // the rows.
        ContainerView view = new ContainerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light), null);
        RowStyle group = new RowStyle();
        // The item's id becomes its row's view id, so the row is found by it below.
        IconTextRowItem unit = new IconTextRowItem(R.id.me_version + 1000);
        unit.title = R.string.water_app_name;
        unit.subtitle = "ml,kg";
        // A one-element array lets the lambda count its calls.
        int[] actions = new int[1];
        unit.actionCallback = () -> actions[0]++;
        group.addItem(unit);
        ToggleRowItem toggle = new ToggleRowItem();
        toggle.title = R.string.water_app_name;
        toggle.checked = true;
        group.addItem(toggle);
        List<RowStyle> groups = new ArrayList<>();
        groups.add(group);
        view.groups = groups;
        List<Integer> clicked = new ArrayList<>();
        view.rowListener = new RowActionListener() {
            @Override
            public void onToggle() {
                clicked.add(-1);
            }

            @Override
            public void onRowClick(int rowId) {
                clicked.add(rowId);
            }
        };

        view.buildGroups();

        GeneralRowView unitRow = view.findViewById(unit.id);
        assertEquals("ml,kg", ((TextView) unitRow.findViewById(R.id.tv_right)).getText().toString());
        // The toggle row is looked up under R.id.reminder_stop, the id its view is given.
        ToggleRowView toggleRow = view.findViewById(R.id.reminder_stop);
        assertTrue(((SwitchCompat) toggleRow.findViewById(R.id.switch_btn)).isChecked());
        assertSame(unit, view.getRowDescriptor(unit.id));

        unitRow.performClick();
        toggleRow.performClick();
        // The clicks arrive in order: the unit row reports its id, the toggle row reports -1
        // through onToggle, and the unit's own callback runs once.
        assertEquals(2, clicked.size());
        assertEquals(unit.id, (int) clicked.get(0));
        assertEquals(-1, (int) clicked.get(1));
        assertEquals(1, actions[0]);
    }
}
