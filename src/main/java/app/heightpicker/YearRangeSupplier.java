/*
 * Builds the calendar picker's year labels, one string per year from its start to its end year
 * inclusive, read fresh on each call.
 */
package app.heightpicker;

import com.cytevex.widget.picker.CalendarPickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YearRangeSupplier extends Lambda<String[]> implements Function0<String[]> {

    public final CalendarPickerView picker;

    @Override
    public final String[] invoke() {
        int startYear = picker.getYearStart();
        int endYear = picker.getYearEnd();
        // The count is inclusive: start 5 and end 8 give 4 slots, each filled at year - startYear.
        int count = endYear - startYear + 1;
        String[] years = new String[count];
        if(startYear <= endYear) {
            // Inclusive loop
            for (int year = startYear; year <= endYear; year++) {
                years[year - startYear] = String.valueOf(year);
                // Breaking at endYear ends the loop even when endYear is Integer.MAX_VALUE, where
                // year++ would wrap and the loop condition would stay true.
                if (year == endYear) break;
            }
        }
        return years;
    }

    public YearRangeSupplier(CalendarPickerView picker) {
        super(0);
        this.picker = picker;
    }
}
