/*
 * Serves two roles through four shared Object fields whose meaning is set by the constructor used.
 * Built from a styled node tree, it precomputes the sorted distinct event times and, for a given
 * time, returns text cues with whitespace normalized and each region's line and position. Built
 * from providers, get() assembles an AlarmScheduler. Calling a method of the other role throws
 * ClassCastException.
 */
package app.scheduling;

import android.content.Context;
import android.text.SpannableStringBuilder;

import b3.DeviceIdHolder;

import h7.CueTimeline;
import h7.TextCue;

import i6.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import k7.Region;
import k7.StyledNode;

import app.dispatch.AlarmScheduler;
import app.dispatch.SchedulerConfig;

import n6.EventPersistence;

import o7.SearchUtil;

import p6.Clock;
import p6.DefaultClock;

import zi.Provider;

public final class EventTimeline implements Factory, CueTimeline
{
    public final Object contextProvider;
    public final Object clock;
    public final Object lookup;
    public final Object timestamps;

    /**
     * Collects the text active at time j into a map keyed by region id, applies the styles, then
     * turns each region's text into a cue.
     */
    @Override
    public final List getCues(long j)
    {
        StyledNode source = (StyledNode)this.contextProvider;
        Map lookupMap = (Map)this.lookup;
        Map clockMap = (Map)this.clock;
        source.getClass();
        TreeMap textMap = new TreeMap();
        source.collectText(j, false, source.regionId, textMap);
        source.applyStyles(lookupMap, textMap);
        ArrayList result = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) textMap.entrySet()) {
            // Every region id in the text map needs an entry in the region map, or clockEntry is
            // null and the read of its line fails.
            Region clockEntry = (Region)clockMap.get(entry.getKey());
            SpannableStringBuilder builder = (SpannableStringBuilder) entry.getValue();
            // The length is tracked by hand because every deletion shrinks the builder. Example: "
            // a  \n b " becomes "a \nb " after the run collapse and edge trims, then "a\nb" after
            // the trailing and pre-break spaces go.
            int length = builder.length();
            // Collapse runs of spaces, then trim spaces around line breaks and at both ends
            for (int index = 0; index < length; index++) {
                if (builder.charAt(index) == ' ') {
                    int start = index + 1;
                    int index2 = start;
                    while (index2 < builder.length() && builder.charAt(index2) == ' ') {
                        index2++;
                    }
                    int i4 = index2 - start;
                    if (i4 > 0) {
                        builder.delete(index, index + i4);
                        length -= i4;
                    }
                }
            }
            if (length > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
                length--;
            }
            int index3;
            for (index3 = 0; index3 < length - 1; index3++) {
                if (builder.charAt(index3) == '\n') {
                    if (builder.charAt(index3 + 1) == ' ') {
                        builder.delete(index3 + 1, index3 + 2);
                        length--;
                    }
                }
            }
            if (length > 0 && builder.charAt(length - 1) == ' ') {
                builder.delete(length - 1, length);
                length--;
            }
            int index4;
            for (index4 = 0; index4 < length - 1; index4++) {
                if (builder.charAt(index4) == ' ' && builder.charAt(index4 + 1) == '\n') {
                    builder.delete(index4, index4 + 1);
                    length--;
                }
            }
            // A single trailing line break is dropped last, after all space handling.
            if (length > 0 && builder.charAt(length - 1) == '\n') {
                builder.delete(length - 1, length);
            }
            float line = clockEntry.line;
            float position = clockEntry.position;
            result.add(new TextCue(builder, line, position));
        }
        return result;
    }

    /**
     * Resolves context, persistence and config from their providers and builds the AlarmScheduler
     * from them.
     */
    @Override
    public final Object get()
    {
        Context context = (Context)((Provider)this.contextProvider).get();
        EventPersistence transportRuntime = (EventPersistence)((Provider)this.timestamps).get();
        SchedulerConfig schedulerConfig = (SchedulerConfig)((Provider)this.lookup).get();
        Clock currentClock = (Clock)((Provider)this.clock).get();
        return new AlarmScheduler(context, transportRuntime, schedulerConfig);
    }

    /**
     * With times {0, 1000, 2500} and j = 1200 the ceiling search gives 2. When no time qualifies
     * it gives the array length, which becomes -1.
     */
    @Override
    public final int getNextEventIndex(long j) {
        long[] timestamps = (long[])this.timestamps;
        int index = SearchUtil.binarySearchCeil(timestamps, j, false, false);
        return index < timestamps.length ? index : -1;
    }
    /**
     * i must be from 0 to getEventCount() - 1, or the array access throws.
     */
    @Override
    public final long getEventTime(int i) {
        return ((long[])this.timestamps)[i];
    }
    @Override
    public final int getEventCount() {
        return ((long[])this.timestamps).length;
    }

    /**
     * The TreeSet sorts and de-duplicates the node's times, so 500, 0, 500 become {0, 500}. The
     * style map is kept as an unmodifiable view, and the region map is stored in the clock field.
     */
    public EventTimeline(StyledNode contextProvider, HashMap map, HashMap hashMap) {
        this.contextProvider = contextProvider;
        this.clock = hashMap;
        this.lookup = Collections.unmodifiableMap(map);
        contextProvider.getClass();
        TreeSet<Long> timestamps = new TreeSet();
        contextProvider.collectTimes(timestamps, false);
        long[] array = new long[timestamps.size()];
        Iterator<Long> iterator = timestamps.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            array[index] = iterator.next().longValue();
            index++;
        }
        this.timestamps = array;
    }

    /**
     * The provider constructor reuses the fields: timestamps holds the store provider, lookup the
     * device id holder and clock the shared default clock.
     */
    public EventTimeline(Provider contextProvider, Provider storeProvider, DeviceIdHolder deviceIdHolder) {
        DefaultClock defaultClock = DefaultClock.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.timestamps = storeProvider;
        this.lookup = deviceIdHolder;
        this.clock = defaultClock;
    }
}
