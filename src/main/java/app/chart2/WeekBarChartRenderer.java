/*
 * Bar renderer for a week chart whose data sets are all cast to WeekBarDataSet, drawing each bar
 * as a rounded path. drawDataSet fills mBarBuffers with pixel rectangles for one set and paints
 * the bars whose position lies in the set's minVisible..maxVisible range. drawValues reuses those
 * buffers to draw labels under the bars, a goal icon under bars of the second set, and rounded
 * caps or shadows. drawHighlighted picks a highlight colour, records the bar rectangle for the
 * marker and redraws the set. goalValue must be assigned before drawValues runs for the icon
 * choice to reflect a real goal.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import com.github.mikephil.charting.renderer.BarChartRenderer;
import app.helper.AppHelper;
import analytics.Analytics;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class WeekBarChartRenderer extends BarChartRenderer {
    public final Context context;
    /**
     * Holds the x of the last highlighted entry and is overwritten on each highlight.
     */
    public float barTop = 0.0F;
    /**
     * Compared with the y of second-set bars to choose the goal icon; while it stays 0, no
     * positive bar counts as below the goal.
     */
    public float goalValue;

    public WeekBarChartRenderer(Context context, BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.context = context;
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {
        BarDataProvider barDataProvider = this.mChart;
        BarData barData = barDataProvider.getBarData();
        for (Highlight high : indices) {
            // The cast requires every highlighted set to be a WeekBarDataSet.
            WeekBarDataSet set = (WeekBarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());
            if (set != null && set.isVisible()) {
                BarEntry e = (BarEntry) set.getEntryForXValue(high.getX(), high.getY());
                if (isInBoundsX(e, set)) {
                    Transformer trans = barDataProvider.getTransformer(set.getAxisDependency());
                    float y1 = e.getY();
                    float x = e.getX();
                    this.barTop = x;
                    // Uses the highlight colour only when the entry's x equals the set's baseline,
                    // otherwise the set colour; x outside minVisible..maxVisible then gets 0
                    // (transparent). Example: with maxVisible 7, x = 8 gives color 0.
                    int color = set.baseline == x ? set.mHighLightColor : set.getColor();
                    if (this.barTop < set.minVisible || this.barTop > set.maxVisible) {
                        color = 0;
                    }
                    this.mHighlightPaint.setColor(color);
                    // Fills mBarRect with the bar from y1 down to 0 at half the bar width;
                    // setHighlightDrawPos then uses it to position the marker.
                    prepareBarHighlight(x, y1, 0f, barData.getBarWidth() / 2.0f, trans);
                    setHighlightDrawPos(high, this.mBarRect);
                    // Redraws the whole set, which also rebuilds that set's buffer.
                    drawDataSet(c, set, high.getDataSetIndex());
                }
            }
        }
    }


    @Override
    public final void drawValues(Canvas c) {
        BarDataProvider dataProvider = this.mChart;
        List<IBarDataSet> dataSets = dataProvider.getBarData().getDataSets();
        // A 12dp gap used both in the label offset and as padding above the goal icon.
        float valueOffsetPlus = Utils.convertDpToPixel(12.0f);

        for (int indexData = 0; indexData < dataProvider.getBarData().getDataSetCount(); indexData++) {
            WeekBarDataSet dataSet = (WeekBarDataSet) dataSets.get(indexData);
            applyValueTextStyle((IBarDataSet) dataSet);

            // The width of the decoded reference text plus 12dp; half of it spaces labels and
            // icons below the bars.
            float positionOffset = Utils.calcTextWidth(this.mValuePaint, AppHelper.decodeString("", "")) + valueOffsetPlus;
            BarBuffer buffer = this.mBarBuffers[indexData];
            float left, right, top, bottom, x, y;

            // The buffer holds four floats per bar (left, top, right, bottom), and the limit
            // scales with animation phase X. Example: 7 bars make 28 floats; at phase 0.5 the loop
            // runs i = 0, 4, 8, 12, which is four bars.
            for (int i = 0; i < buffer.buffer.length * this.mAnimator.getPhaseX(); i += 4) {
                left = buffer.buffer[i];
                right = buffer.buffer[i + 2];
                top = buffer.buffer[i + 1];
                x = ((left + right) / 2.0f);
                // Bars run left to right, so the first centre past the right edge ends this set's
                // loop.
                if (!this.mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (this.mViewPortHandler.isInBoundsY(top) && this.mViewPortHandler.isInBoundsLeft(x)) {

                    BarEntry entry = (BarEntry) dataSet.getEntryForIndex(i / 4);
                    // The label shows the entry's x, not its y, passed through the set's value
                    // formatter.
                    float val = entry.getX();
                    this.mValuePaint.setTextAlign(Paint.Align.CENTER);
                    this.mValuePaint.setTypeface(ResourcesCompat.getFont(context, (R.font.lato_regular)));
                    this.mValuePaint.setTextSize(Utils.convertDpToPixel(13.0f));
                    String formattedValue = dataSet.getValueFormatter().getFormattedValue(val);
                    left = buffer.buffer[i];
                    top = buffer.buffer[i + 1];
                    right = buffer.buffer[i + 2];
                    bottom = buffer.buffer[i + 3];
                    // Create the main rounded rectangle (thickness)
                    RectF thicknessRect = new RectF(left, top, right, bottom);
                    // Half the width gives semicircular ends.
                    float cornerRadius = thicknessRect.width() / 2;

                    Path renderPath = null;
                    Path highlightPath;
                    if (thicknessRect.height() > 0) {
                        renderPath = new Path();
                        highlightPath = new Path();
                        if (thicknessRect.height() > thicknessRect.width()) {
                            // Bar is taller than wide: cap below the bar with rounded bottom corners
                            RectF topRoundedRect = new RectF(thicknessRect.left, thicknessRect.bottom - 1.0f, thicknessRect.right, thicknessRect.width() + thicknessRect.bottom);
                            RectF bottomRoundedRect = new RectF(thicknessRect.left, thicknessRect.bottom, thicknessRect.right, thicknessRect.width() + thicknessRect.bottom);
                            renderPath.addRoundRect(topRoundedRect, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
                            highlightPath.addRoundRect(bottomRoundedRect, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
                        } else {
                            // Bar is wider than tall: fully rounded
                            RectF renderRect = new RectF(thicknessRect.left, thicknessRect.bottom - thicknessRect.height(), thicknessRect.right, thicknessRect.width() + thicknessRect.bottom);
                            RectF highlightRect = new RectF(thicknessRect.left, thicknessRect.bottom - thicknessRect.height(), thicknessRect.right, thicknessRect.width() + thicknessRect.bottom);
                            renderPath.addRoundRect(renderRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius},  Path.Direction.CW);
                            highlightPath.addRoundRect(highlightRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius},Path.Direction.CW);
                        }
                    } else {
                        // Bar has no height: the fallback path is the shadow
                        RectF fallbackRect = new RectF(thicknessRect.left, thicknessRect.bottom, thicknessRect.right, thicknessRect.width() + thicknessRect.bottom);
                        highlightPath = new Path();
                        highlightPath.addRoundRect(fallbackRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
                    }

                    Paint renderPaint = this.mRenderPaint;
                    renderPaint.setColor(dataSet.getColor());
                    Paint shadowPaint = this.mShadowPaint;
                    shadowPaint.setColor(dataSet.getBarShadowColor());
                    this.mValuePaint.setFakeBoldText(false);
                    this.mValuePaint.setColor(ContextCompat.getColor(context, R.color.daily_chart_week_text_color));
                    // The icon appears only for the second data set, for entries with x inside the
                    // visible range and y above 0.
                    if (indexData == 1 && (val >= dataSet.minVisible && val <= dataSet.maxVisible) && entry.getY() > 0) {
                        boolean isBelowGoal = entry.getY() < goalValue;
                        // A value equal to the goal counts as reached: with goal 2000, y 2000 is
                        // not below it, so icon_week_meet_a is used.
                        int goalIcon = isBelowGoal ? R.drawable.icon_week_meet_b : R.drawable.icon_week_meet_a;
                        int goalX = (int) x;
                        // Same baseline as the text label: the bar bottom plus one bar width plus
                        // half of positionOffset; the icon is drawn a further 12dp below it.
                        int goalY = (int) (thicknessRect.width() + (positionOffset * 0.5f + bottom));
                        int goalSize = (int) (1.5f * (buffer.buffer[i + 2] - buffer.buffer[i]));
                        int goalPadding = (int) valueOffsetPlus;
                        Paint bitmapPaint = new Paint();
                        try{
                            // Starts as 1.5 times the bar width and is replaced by 20dp; if the
                            // conversion throws, the width-based size is kept.
                            goalSize = Analytics.dpToPx(context, 20.0f);
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), goalIcon);
                        int originalWidth = sourceBitmap.getWidth();
                        int originalHeight = sourceBitmap.getHeight();
                        float scaleWidth = ((float) goalSize) / originalWidth;
                        float scaleHeight = ((float) goalSize) / originalHeight;
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        Bitmap resizedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                        if (!sourceBitmap.isRecycled()) {
                            sourceBitmap.recycle();
                        }
                        // Centred horizontally on the bar's x.
                        c.drawBitmap(resizedBitmap, goalX - ((float) goalSize) / 2f, goalY + goalPadding, bitmapPaint);
                    }

                    // The shadow uses highlightPath, meaning the cap or the rounded rectangle
                    // built above.
                    if (dataProvider.isDrawBarShadowEnabled()) {
                        c.drawPath(highlightPath, shadowPaint);
                    }
                    // Sets without showLabels get a text label; sets with it get their cap painted
                    // in the set colour instead.
                    if (!dataSet.showLabels) {
                        y = thicknessRect.width() + (positionOffset * 0.5f + bottom);
                        c.drawText(formattedValue, x, y, this.mValuePaint);
                    } else {
                        if (thicknessRect.height() > 0.0f && highlightPath != null) {
                            // Compares with the second data set at the same x; the cap is drawn
                            // only where this entry is higher.
                            BarEntry barEntry2 = (BarEntry) dataSets.get(1).getEntryForXValue(entry.getX(), 0.0f);
                            if (barEntry2.getY() < entry.getY()) {
                                c.drawPath(highlightPath, renderPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void drawDataSet(Canvas c, IBarDataSet setData, int index) {
        Transformer trans = this.mChart.getTransformer(setData.getAxisDependency());
        WeekBarDataSet dataSet = (WeekBarDataSet)setData;
        this.mBarBorderPaint.setColor(setData.getBarBorderColor());
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0.f));
        this.mShadowPaint.setColor(setData.getBarShadowColor());
        BarDataProvider barDataProvider = this.mChart;

        BarBuffer buffer = this.mBarBuffers[index];
        // Phases, inversion and bar width must be set before feed writes the rectangles in value
        // coordinates; pointValuesToPixel then converts them in place.
        buffer.setPhases(this.mAnimator.getPhaseX(), this.mAnimator.getPhaseY());
        buffer.setInverted(this.mChart.isInverted(setData.getAxisDependency()));
        buffer.setBarWidth(barDataProvider.getBarData().getBarWidth());
        buffer.feed(setData);
        trans.pointValuesToPixel(buffer.buffer);
        int j = 0;
        while (j < buffer.buffer.length) {
            // Bars whose right edge lies left of the viewport are skipped, and the first bar
            // starting past the right edge ends drawing.
            if (this.mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    return;
                }
                // (j / 4) + 1 is the one-based bar position; with the defaults 0 and 7, only the
                // first seven bars are painted.
                if ((j / 4) + 1 >= dataSet.minVisible && (j / 4) + 1 <= dataSet.maxVisible) {
                    float left = buffer.buffer[j];
                    float top = buffer.buffer[j + 1];
                    float right = buffer.buffer[j + 2];
                    float bottom = buffer.buffer[j + 3];
                    RectF bodyRect = new RectF(left, top, right, bottom);
                    GradientColor gradientColor = setData.getGradientColor();
                    Paint renderPaint = this.mRenderPaint;
                    renderPaint.setColor(setData.getColor(j / 4));
                    // Cleared for each bar so one bar's gradient does not carry over to the next.
                    renderPaint.setShader(null);
                    if (gradientColor != null) {
                        GradientColor c2 = setData.getGradientColor();
                        // Vertical gradient from the bar top to its bottom, with endColor at the
                        // top and startColor at the bottom.
                        renderPaint.setShader(new LinearGradient(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j], buffer.buffer[j + 3], c2.endColor, c2.startColor, Shader.TileMode.CLAMP));
                    }
                    // Half the width rounds all four corners into pill ends.
                    float radius = bodyRect.width() / 2;
                    Path thicknessPath = new Path();
                    thicknessPath.addRoundRect(bodyRect, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    c.drawPath(thicknessPath, renderPaint);
                }
            }
            j += 4;
        }
    }

    @Override
    public final void drawValue(Canvas c, String valueText, float x, float y, int color) {
        super.drawValue(c, valueText, x, y, color);
    }

}
