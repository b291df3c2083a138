/*
 * Shared function object that builds twelve month labels from AppHelper into a new array on each
 * call.
 */
package app.heightpicker;

import app.helper.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthNamesSupplier extends Lambda<String[]> implements Function0<String[]> {

    public static final MonthNamesSupplier INSTANCE = new MonthNamesSupplier();

    @Override
    public final String[] invoke() {
        String[] result = new String[12];
        for (int month = 1; month <= 12; month++) {
            // Months are requested as 1..12 and stored at month - 1, so month 1 lands in slot 0
            // and month 12 in slot 11.
            int index = month - 1;
            String monthName = AppHelper.getMonthName(month, true);
            result[index] = monthName;
        }
        return result;
    }

    public MonthNamesSupplier() {
        super(0);
    }
}
