/*
 * Formats chart values as whole numbers: zero prints as "0" directly, other values are truncated
 * to a long (12.7 becomes 12) and passed to UnitFormatter.formatNumber.
 */
package app.chart2;

import app.dao.UnitFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DayValueFormatter extends ValueFormatter {

    @Override
    public final String getFormattedValue(float value) {
        if (value == 0.0f) {
            return String.valueOf((int) value);
        }
        long rounded = (long) value;
        String formatted = UnitFormatter.formatNumber(rounded);
        return formatted;
    }
}
