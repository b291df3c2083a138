package app.chart.renderer;

import com.zaldadex.daily.view.weightchart.WeightChartLayout;

import java.util.ArrayList;

import mj.i_2;

public final class XAxisValueFormatter extends t5.c_2 {
    public final WeightChartLayout layout;

    @Override
    public final String a(float f) {
        ArrayList arrayList = layout.mXVals;
        if (arrayList != null) {
            // The axis value is truncated to an index, so 2.9 reads entry 2; an index outside the
            // list throws.
            return (String) arrayList.get((int) f);
        }
        i_2.l("mXVals");
        throw null;
    }

    public XAxisValueFormatter(WeightChartLayout weightChartLayout) {
        this.layout = weightChartLayout;
    }
}
