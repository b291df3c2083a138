// Stand-in for the calendar view library's month page entry (package calendar, not served here): a year and month 1-12.
package calendar;

public class MonthItem {
    public int year;
    public int month;
}
