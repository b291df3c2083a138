package app.comparator;

import java.util.Comparator;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

/**
 * Orders the drinks summed over a history range: the largest amount first (the month and week pages
 * pass 3, the year page 4; both sort the same way).
 */
public final class RecordComparator implements Comparator<WaterRecord> {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(WaterRecord a, WaterRecord b) {
        return Long.compare(b.getAmount(), a.getAmount());
    }
}
