/*
 * Shared function object that builds the day labels "1" through "31" as a new array on each call.
 */
package app.heightpicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DayStringsSupplier extends Lambda<String[]> implements Function0<String[]> {

    public static final DayStringsSupplier INSTANCE = new DayStringsSupplier();

    @Override
    public final String[] invoke() {
        String[] result = new String[31];
        for (int day = 0; day <= 30; day++) {
            // Slots are zero-based, so slot 0 holds "1" and slot 30 holds "31".
            int dayNumber = day + 1;
            result[day] = String.valueOf(dayNumber);
        }
        return result;
    }

    public DayStringsSupplier() {
        super(0);
    }
}
