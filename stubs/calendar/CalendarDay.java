// Stand-in for the calendar view library's day cell (package calendar, not served here): a date of a month
// page, whether it is in the page's own month, and its mark colour (0: the configured default).
package calendar;

public class CalendarDay extends SchemeCalendar {
    public boolean isCurrentMonth;
    public int schemeColor;

    public boolean hasScheme() {
        return schemes != null && !schemes.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SchemeCalendar && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
