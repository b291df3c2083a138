package app.chart2;

import app.dao.UnitFormatter;

public final class WaterAmountFormatter extends t5.c_2 {
    @Override
    public final String a(float value) {
        int i;
        if (value == 0.0f) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            return String.valueOf((int) value);
        }
        return UnitFormatter.formatAmount((long) value);
    }
}
