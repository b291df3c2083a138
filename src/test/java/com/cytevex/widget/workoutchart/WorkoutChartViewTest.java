/*
 * Renders WorkoutChartView's week chart into a 720x480 bitmap using Robolectric's native graphics
 * mode and writes it to target/workout-week-chart.png. It then checks the bar geometry held by the
 * MPAndroidChart renderer and one painted pixel. Native mode is what makes draw produce real
 * pixels to read back.
 */
package com.cytevex.widget.workoutchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.chibatching.kotpref.Kotpref;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class WorkoutChartViewTest {

    @Test
    public void weekBarsFollowTheValues() throws Exception {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        WorkoutChartView view = new WorkoutChartView(RuntimeEnvironment.getApplication(), null);
        float[] values = {100f, 300f, 500f, 0f, 700f, 200f, 400f};
        ArrayList<Float> list = new ArrayList<>();
        for (float v : values) {
            list.add(v);
        }
        view.setWeekData(list, 5f, 1f, 7f);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        // Measure and layout at the bitmap's exact size come before draw, so the chart has bounds
        // to place its bars in.
        view.layout(0, 0, 720, 480);
        Bitmap bitmap = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/workout-week-chart.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Data set 1 holds the week (0 is the target bars): its bars' pixel heights follow the values.
        BarChart chart = (BarChart) view.getBarChart();
        // Each bar takes four floats in the buffer: left, top, right, bottom. Bar i's height is
        // therefore buffer[i*4+3] minus buffer[i*4+1].
        float[] bars = ((BarChartRenderer) chart.mRenderer).mBarBuffers[1].buffer;
        // The scale comes from the fifth bar, the 700 value. If it is 280 px tall, the scale is
        // 0.4 px per unit, and the 100 bar must then be 40 px tall within 1 px.
        float pixelsPerUnit = (bars[4 * 4 + 3] - bars[4 * 4 + 1]) / 700f;
        assertTrue(pixelsPerUnit > 0.1f);
        for (int i = 0; i < values.length; i++) {
            assertEquals("bar " + (i + 1), values[i] * pixelsPerUnit, bars[i * 4 + 3] - bars[i * 4 + 1], 1f);
        }
        // and the tallest bar is painted: the middle of the day-5 bar has the selected colour, not the background
        int x = (int) ((bars[16] + bars[18]) / 2f);
        // Indices 16 to 19 are the same fifth bar's left, top, right and bottom, so x and y mark
        // its centre.
        int y = (int) ((bars[17] + bars[19]) / 2f);
        // OR-ing in 0xFF000000 forces full alpha, so only the colour channels are compared against
        // #FF7000.
        assertEquals(Color.parseColor("#FF7000"), bitmap.getPixel(x, y) | 0xFF000000);
        // A pixel 30 px above the bar's top must differ from the centre pixel, which shows the
        // fill stops at the bar's edge. The buffer contents are the failure message.
        assertTrue(Arrays.toString(bars), bitmap.getPixel(x, (int) bars[17] - 30) != bitmap.getPixel(x, y));
    }
}
