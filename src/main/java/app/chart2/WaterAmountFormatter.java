/*
 * Formats chart values as text: exactly zero returns "0", and any other value is truncated toward
 * zero (250.9 becomes 250) and then passed to UnitFormatter.formatNumber.
 */
package app.chart2;

import app.dao.UnitFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WaterAmountFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        int i;
        if (value == 0.0f) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            return String.valueOf((int) value);
        }
        return UnitFormatter.formatNumber((long) value);
    }
}
