/*
 * Turns an x-axis value into its label by using the value as an index into the chart layout's
 * xVals list, which is read afresh on each call.
 */
package app.chart.renderer;

import com.zaldadex.daily.view.weightchart.WeightChartLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class XAxisValueFormatter extends ValueFormatter {
    public final WeightChartLayout layout;

    @Override
    public final String getFormattedValue(float f) {
        ArrayList arrayList = layout.xVals;
        if (arrayList != null) {
            // The float is truncated to an index, so 3.7 reads item 3. An index outside the list
            // throws an IndexOutOfBoundsException.
            return (String) arrayList.get((int) f);
        }
        // A null list raises the Kotlin uninitialized-property exception naming mXVals.
        Intrinsics.throwUninitializedPropertyAccessException("mXVals");
        throw null;
    }

    public XAxisValueFormatter(WeightChartLayout weightChartLayout) {
        this.layout = weightChartLayout;
    }
}
