/*
 * Declares operations on WaterRecord rows. Two helpers are built solely on getRecordsBetween and
 * pass true as its third argument: getRecordAfter as a default method, and the static
 * getRecordsInRange.
 */
package app.dao;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public interface WaterRecordDao {
    long insert(WaterRecord waterRecord);

    void delete(WaterRecord waterRecord);

    void update(WaterRecord waterRecord);

    ArrayList getRecords(boolean flag);

    long getLatestTimestamp();

    WaterRecord getRecordById(long id);

    WaterRecord getRecordAt(long timestamp);

    ArrayList getRecordsBetween(long startTime, long endTime, boolean isWeek);

    int getCount();

    /** The first record from the time on (the range read after a page's range), or null: it enables "next". */
    default WaterRecord getRecordAfter(long time) {
        // Long.MAX_VALUE leaves the range open at the top. The result is whichever record comes
        // first in the returned list.
        ArrayList records = getRecordsBetween(time, Long.MAX_VALUE, true);
        return records == null || records.isEmpty() ? null : (WaterRecord) records.get(0);
    }

    final class WaterRecordQueries {
        /**
         * Forwards to getRecordsBetween with the flag set to true, so callers holding only the
         * interface get the same range read as getRecordAfter.
         */
        public static List getRecordsInRange(WaterRecordDao dao, long startTime, long endTime) {
            return dao.getRecordsBetween(startTime, endTime, true);
        }
    }

    void deleteAll();
}
