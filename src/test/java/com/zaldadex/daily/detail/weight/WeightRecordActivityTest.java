/*
 * Tests the weight record screen through its dialogs. Each button or menu action opens a dialog,
 * which the test fetches with ShadowDialog.getLatestDialog. The test then drives the dialog
 * through its listener or its NumberPickerView wheels. Results are checked in WeightPreferences
 * and in the views the activity redraws: the indicator, the weight chart and the BMI view.
 * WeightPreferences outlives each test, so it is cleared after every one.
 */
package com.zaldadex.daily.detail.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.heightpicker.HeightPickerDialog;
import app.heightpicker.WeightGoalDialog;
import app.heightpicker.WeightPickerSheet;
import com.cytevex.widget.bmi.BMIView;
import com.cytevex.widget.picker.NumberPickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.zaldadex.daily.view.IndicatorProgressView;
import com.zaldadex.daily.view.weightchart.WeightChartLayout;

import dates.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

@RunWith(RobolectricTestRunner.class)
public class WeightRecordActivityTest {

    /** The weight preferences outlive a test's application: each test starts with no records. */
    @After
    public void forgetTheRecords() {
        WeightPreferences.INSTANCE.clear();
    }

    /** Record a weight through the picker's callback, then a height: stored, drawn, and the BMI follows. */
    @Test
    public void recordedWeightIsStoredAndDrawnAndHeightGivesBmi() {
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class).setup().get();

        activity.findViewById(R.id.btnRecord).performClick();
        WeightPickerSheet sheet = (WeightPickerSheet) ShadowDialog.getLatestDialog();
        // Records are keyed by the start of the day.
        long today = DateUtils.startOfDay(System.currentTimeMillis());
        double lbs = WeightUnitUtils.kgToLbs(70.0);
        // The value is passed in lbs with unit 1. The stored last weight stays in lbs, while the
        // indicator, in unit 1, is expected to show 70.
        sheet.listener.onValuesChanged(lbs, 1, today);

        assertEquals(lbs, WeightPreferences.getLastInputWeight(), 0.01);
        assertEquals(1, WeightPreferences.getWeightUnit());
        IndicatorProgressView indicator = activity.findViewById(R.id.indicatorProgressView);
        assertEquals(70.0f, indicator.getCurrent(), 0.05f);
        LineChart chart = (LineChart) ((WeightChartLayout) activity.findViewById(R.id.weightChartLayout)).getChartView();
        LineData data = chart.getLineData();
        // The chart may hold the point in either unit, so an entry within 0.05 of 70 or of the lbs
        // value counts.
        boolean drawn = false;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (int j = 0; j < data.getDataSetByIndex(i).getEntryCount(); j++) {
                float y = data.getDataSetByIndex(i).getEntryForIndex(j).getY();
                drawn |= Math.abs(y - 70.0f) < 0.05f || Math.abs(y - (float) lbs) < 0.05f;
            }
        }
        assertTrue("the recorded weight is on the chart", drawn);

        activity.findViewById(R.id.btnCalBmi).performClick();
        HeightPickerDialog heightDialog = (HeightPickerDialog) ShadowDialog.getLatestDialog();
        // The height is given as 175 (cm), with 0 as the first argument.
        heightDialog.getListener().onValueChanged(0, 175.0);

        assertEquals(175.0, WeightPreferences.getLastInputHeight(), 0.01);
        BMIView bmi = activity.findViewById(R.id.bmiView);
        // BMI is kg divided by metres squared: 70 / (1.75 × 1.75) ≈ 22.86.
        assertEquals(70.0 / (1.75 * 1.75), bmi.getBMIValue(), 0.05);
        // Once a height is stored, the edit-height link shows and the calculate button hides.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEditHeight).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnCalBmi).getVisibility());
    }

    /** A refresh with no day to show highlights the latest record, also after a refresh that showed another day. */
    @Test
    public void refreshWithoutADayHighlightsTheLatestRecord() {
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class).setup().get();
        activity.findViewById(R.id.btnRecord).performClick();
        WeightPickerSheet sheet = (WeightPickerSheet) ShadowDialog.getLatestDialog();
        long today = DateUtils.startOfDay(System.currentTimeMillis());
        // Two records in unit 0: 150 yesterday and 152 today, so today's is the latest.
        sheet.listener.onValuesChanged(150.0, 0, today - 86_400_000L);
        sheet.listener.onValuesChanged(152.0, 0, today);

        WeightChartLayout layout = activity.findViewById(R.id.weightChartLayout);
        // 0L stands for no day, so the highlight must fall on the chart's lastX.
        layout.setChartData(0L);
        assertEquals(layout.lastX, ((LineChart) layout.getChartView()).getHighlighted()[0].getX(), 0f);
    }

    /** The goal sheet's wheels offer whole lbs (44-507) or kg (20-230), and a goal picked in either comes back as picked. */
    @Test
    public void goalSheetOffersWeightsAndGoalComesBackAsPicked() {
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class).setup().get();
        for (int unit = 0; unit <= 1; unit++) {
            // The unit is set before the dialog opens so that its wheels are built in that unit: 0
            // gives the lbs range, 1 the kg range.
            WeightPreferences.setWeightUnit(unit);
            activity.getToolbar().getMenu().performIdentifierAction(R.id.action_reset_goal, 0);
            WeightGoalDialog dialog = (WeightGoalDialog) ShadowDialog.getLatestDialog();
            // integerPicker1 is on the first step; its first and last shown values give the range.
            String[] wheel = ((NumberPickerView) dialog.findViewById(R.id.integerPicker1)).getDisplayedValues();
            assertEquals(unit == 0 ? "44" : "20", wheel[0]);
            assertEquals(unit == 0 ? "507" : "230", wheel[wheel.length - 1]);

            // btnPositive1 moves on to the goal step, whose integer and decimal wheels set the
            // goal.
            dialog.findViewById(R.id.btnPositive1).performClick();
            NumberPickerView goal = dialog.findViewById(R.id.integerPicker2);
            // setValue takes a position in the wheel, so the index of "150" or "70" among the
            // shown values is looked up; the decimal wheel at 5 adds .5.
            goal.setValue(Arrays.asList(goal.getDisplayedValues()).indexOf(unit == 0 ? "150" : "70"));
            ((NumberPickerView) dialog.findViewById(R.id.decimalPicker2)).setValue(5);
            dialog.findViewById(R.id.btnPositive2).performClick();
            float picked = unit == 0 ? 150.5f : 70.5f;
            // getEnd holds the goal as picked: 150.5 in lbs or 70.5 in kg.
            assertEquals(picked, ((IndicatorProgressView) activity.findViewById(R.id.indicatorProgressView)).getEnd(), 0.05f);
        }
    }

    /** Switching the unit on the goal step rebuilds the goal wheel in that unit, and the goal comes back in it. */
    @Test
    public void goalStepUnitSwitchRebuildsTheWheel() {
        WeightRecordActivity activity = Robolectric.buildActivity(WeightRecordActivity.class).setup().get();
        WeightPreferences.setWeightUnit(0);
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_reset_goal, 0);
        WeightGoalDialog dialog = (WeightGoalDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive1).performClick();
        NumberPickerView unitPicker = dialog.findViewById(R.id.unitPicker2);
        // Scrolling the unit wheel from its value to the other one (0 to 1 or 1 to 0) switches the
        // goal step from lbs to kg.
        unitPicker.smoothScrollToValue(unitPicker.getValue(), 1 - unitPicker.getValue(), true);

        NumberPickerView goal = dialog.findViewById(R.id.integerPicker2);
        // The goal wheel now starts at 20, the low end of the kg range.
        assertEquals("20", goal.getDisplayedValues()[0]);
        NumberPickerView decimal = dialog.findViewById(R.id.decimalPicker2);
        for (String from : new String[]{"70", "230"}) {
            goal.setValue(Arrays.asList(goal.getDisplayedValues()).indexOf(from));
            decimal.setValue(9);
            // Going from 9 to 0 is a wrap that carries one into the goal wheel: 70 becomes 71,
            // while 230, the wheel's last value, stays 230.
            decimal.smoothScrollToValue(9, 0, true);
            assertEquals("a wrap from 9 to 0 carries into the goal wheel, up to its end",
                    from.equals("70") ? "71" : "230", goal.getContentByCurrValue());
        }
        goal.setValue(Arrays.asList(goal.getDisplayedValues()).indexOf("70"));
        ((NumberPickerView) dialog.findViewById(R.id.decimalPicker2)).setValue(5);
        dialog.findViewById(R.id.btnPositive2).performClick();
        // The goal comes back in kg as picked: 70 plus .5.
        assertEquals(70.5f, ((IndicatorProgressView) activity.findViewById(R.id.indicatorProgressView)).getEnd(), 0.05f);
    }
}
