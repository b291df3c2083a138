/*
 * Keeps one cache snapshot, a map of string entries with a timestamp, behind methods that lock on
 * this manager. loadAd reads the current snapshot through getCache and then hands an IndexedTask
 * with index 1 to WeightPickedListener.execute.
 */
package renbezo.view;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import provider.DataProvider;
import tasks.IndexedTask;

public final class AdCacheManager extends DataProvider {
    /**
     * Starts as an empty map with timestamp 0, so getCache has a value to return before any load.
     */
    public CacheSnapshot cache = new CacheSnapshot(new HashMap<>(), 0);

    public final synchronized void loadAd(Analytics analytics, Context context) {
        CacheSnapshot snapshot = getCache();
        WeightPickedListener.execute(new IndexedTask(this, analytics, context, 1));
        new HashMap<>(snapshot.entries);
    }

    public final synchronized CacheSnapshot getCache() {
        return cache;
    }

    public static final class CacheSnapshot {
        public final Map<String, String> entries;
        public final long timestamp;

        public CacheSnapshot(HashMap hashMap, long timestamp) {
            entries = hashMap;
            this.timestamp = timestamp;
        }
    }
}
