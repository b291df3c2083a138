/*
 * Shared no-argument Kotlin function object that returns a fresh Calendar for the current time,
 * default zone and locale, on each call.
 */
package app.heightpicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarSupplier extends Lambda implements Function0 {

    public static final CalendarSupplier INSTANCE = new CalendarSupplier();

    public CalendarSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }
}
