/*
 * Holds one week's bars together with display settings that WeekBarRenderer and WeekMarkerView
 * read: the x range of active days, the selected x, the inactive and marker colors, and flags for
 * outline-only drawing, the selection marker and fixed highlight color.
 */
package app.chart;

import android.graphics.Color;

import java.util.ArrayList;

import com.github.mikephil.charting.data.BarDataSet;

public final class WeekBarDataSet extends BarDataSet {
  public int inactiveColor = Color.rgb(215, 215, 215);
  public boolean outlineOnly = false;
  public int highlightColor = Color.rgb(255, 187, 115);
  public boolean showMarker = true;
  /**
   * visibleMin and visibleMax bound, inclusively, the x values drawn as active; bars outside get
   * inactiveColor and a transparent background.
   */
  public float visibleMin = 0.0f;
  public float visibleMax = 7.0f;
  public boolean useFixedColor = true;
  public float selectedValue = 0.0f;

  public WeekBarDataSet(ArrayList entries) {
    super(entries, "");
  }

  // Creates a data set whose bars are drawn as outlines only
  public WeekBarDataSet(ArrayList entries, int outline) {
    super(entries, "");
    this.outlineOnly = true;
  }

}
