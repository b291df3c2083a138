package app.chart.renderer;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Weight axis labels with at most one fractional digit, like the weight marker: 72.46 shows as "72.5".
 */
public final class WeightAxisValueFormatter extends ValueFormatter {
  @Override
  public final String getFormattedValue(float value) {
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
    decimalFormat.applyPattern("###.#");
    return decimalFormat.format(value);
  }
}
