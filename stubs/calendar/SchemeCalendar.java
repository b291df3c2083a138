// Stand-in for the calendar view library's marked date (package calendar, not served here): a date (year,
// month 1-12, day) and the marks (schemes) drawn on it. Its text, yyyy-MM-dd, is its key in a scheme map.
package calendar;

import java.util.List;
import java.util.Locale;

public class SchemeCalendar {
    public int year;
    public int month;
    public int day;
    public List<Scheme> schemes;

    public static class Scheme {
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
