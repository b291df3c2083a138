/*
 * Formats x-axis values for the day chart by truncating the float to an int and returning that
 * entry of the chart's labels list for indexes 1, 5, 9 and so on. Every other value gets an empty
 * string.
 */
package app.chart2;

import java.util.ArrayList;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.DayWaterRecordChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DayLabelFormatter extends ValueFormatter {
    public final DayWaterRecordChart chart;

    @Override
    public final String getFormattedValue(float value) {
        int i = (int) value;
        // Example: 5.7 truncates to 5, and 5 % 4 is 1, so labels[5] is shown if the list holds
        // more than five items. Index 6, or any index past the end of the list, gives "".
        if (i % 4 == 1 && i >= 0) {
            DayWaterRecordChart dayWaterRecordChart = this.chart;
            ArrayList<String> labels = dayWaterRecordChart.labels;
            // A null list ends in Kotlin's uninitialized-property exception instead of an empty
            // label. That helper always throws, so the throw null after it only satisfies the
            // compiler.
            if (labels == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            } else if (i < labels.size()) {
                ArrayList<String> currentLabels = dayWaterRecordChart.labels;
                if (currentLabels != null) {
                    return (String) currentLabels.get(i);
                }
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
        }
        return "";
    }

    public DayLabelFormatter(DayWaterRecordChart dayWaterRecordChart) {
        this.chart = dayWaterRecordChart;
    }
}
