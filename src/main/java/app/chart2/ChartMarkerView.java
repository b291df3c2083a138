/*
 * Marker popup for line charts that shows the value of the touched point and, depending on the
 * mode string, a title line. refreshContent hides the whole popup for points at or below zero. It
 * formats the value, which for a marker built with a chart is the difference from the preceding
 * point of a data set picked by its label. It then sets the title from a day number or a month
 * name, and getOffset places the popup centred above the point.
 */
package app.chart2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dao.TimeUtils;
import app.dao.UnitFormatter;
import app.helper.AppHelper;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import com.github.mikephil.charting.data.CandleEntry;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends MarkerView {
    public final Context context;
    public final TextView contentText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    /**
     * Set only by the first constructor; while it is null, refreshContent shows the raw y value
     * rather than a difference from the previous point.
     */
    public LineDataProvider chart;
    /**
     * Set only by the second constructor and compared against three decoded strings in
     * refreshContent; a null or unmatched mode takes the final branch, which hides the title and
     * prefixes the value label.
     */
    public String mode;

    /**
     * Chart-bound variant: enables the difference computation and leaves mode null, so the title
     * is hidden and the label gets the prefix.
     */
    public ChartMarkerView(Context context, LineChart chart) {
        super(context, R.layout.custom_marker_view);
        this.contentText = (TextView) findViewById(R.id.tvContent);
        this.titleText = (TextView) findViewById(R.id.tvTitle);
        this.rootLayout = (ConstraintLayout) findViewById(R.id.cl_root);
        this.chart = chart;
        this.context = context;
    }

    /**
     * Mode-driven variant without a chart, so values are shown as they are and the title follows
     * the mode.
     */
    public ChartMarkerView(Context context, String mode) {
        super(context, R.layout.custom_marker_view);
        this.contentText = (TextView) findViewById(R.id.tvContent);
        this.titleText = (TextView) findViewById(R.id.tvTitle);
        this.rootLayout = (ConstraintLayout) findViewById(R.id.cl_root);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        // Only visibility changes here; the text is still updated and super.refreshContent still
        // runs, so a point with y of 0 or below gets a laid-out but invisible marker.
        if (e.getY() <= 0.0f) {
            this.rootLayout.setVisibility(View.GONE);
        } else {
            this.rootLayout.setVisibility(View.VISIBLE);
        }
        // Locale.ENGLISH fixes the number symbols regardless of device locale; the cast depends on
        // getInstance returning a DecimalFormat.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
        df.applyPattern(AppHelper.decodeString("", ""));

        TextView tvContent = this.contentText;
        String value;
        // Candle entries always show a formatted 0, whatever their values.
        if (e instanceof CandleEntry) {
            CandleEntry emptyEntry = (CandleEntry) e;
            value = df.format(0.0f);
            tvContent.setText(value);
        } else {
            float tempValue = (e.getY());
            if (chart != null) {
                LineData lineData = chart.getLineData();
                String lineName = AppHelper.decodeString("", "");
                List<ILineDataSet> dataSets = lineData.getDataSets();
                int index = -1;
                // Linear search for the first data set whose label matches case-insensitively;
                // index stays -1 when none matches.
                for (int k = 0; k < dataSets.size(); k++) {
                    if (lineName.equalsIgnoreCase(dataSets.get(k).getLabel())) {
                        index = k;
                        break;
                    }
                }
                LineDataSet lineDataSet = (LineDataSet) (index >= 0 && index < dataSets.size() ? dataSets.get(index) : null);
                BaseEntry previousEntry = null;
                // Entries are walked in order until one shares e's x, so previousEntry ends as the
                // entry just before it, or null when e is first. Example: y values 200, 450, 700
                // at x 0, 1, 2; touching x=2 gives 700 - 450 = 250.
                for (Entry entry : lineDataSet.getValues()) {
                    if (entry.getX() == e.getX()) {
                        break;
                    }
                    previousEntry = entry;
                }
                // Show the difference to the preceding point instead of the running total
                tempValue = (previousEntry != null) ? (e.getY() - previousEntry.getY()) : tempValue;
            }
            // longValue truncates toward zero, so 249.9 becomes 249 before unit formatting.
            long balance = Float.valueOf(tempValue).longValue();
            String lineLabel = UnitFormatter.formatAmount(context, balance);

            if (AppHelper.decodeString("", "").equals(mode)) {
                this.titleText.setVisibility(GONE);
            } else if (AppHelper.decodeString("", "").equals(mode)) {
                this.titleText.setVisibility(VISIBLE);
                ArrayList<String> labels = TimeUtils.minuteLabels;
                // x is zero-based while the title is one-based: x=0 shows day 1.
                this.titleText.setText(context.getString(R.string.day_index, String.valueOf((int) e.getX() + 1)));
            } else if (AppHelper.decodeString("", "").equals(mode)) {
                this.titleText.setVisibility(VISIBLE);
                ArrayList<String> labels = TimeUtils.minuteLabels;
                int monthIndex = (int) e.getX();
                // Indexes 0 to 11 map into the month_simple array; larger x values are shown as
                // the plain number.
                if (monthIndex < 12) {
                    this.titleText.setText(context.getResources().getStringArray(R.array.month_simple)[monthIndex]);
                } else {
                    this.titleText.setText(String.valueOf(monthIndex));
                }
            } else {
                this.titleText.setVisibility(GONE);
                lineLabel = AppHelper.decodeString("", "") + lineLabel;
            }

            tvContent.setText(lineLabel);
        }
        // The superclass call measures and lays out the view after the texts are set.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width to centre on the point and up by the full height plus
        // 10dp, so the popup sits above it.
        return new MPPointF(-(getWidth() / 2), -getHeight() - Utils.convertDpToPixel(10f));
    }
}
