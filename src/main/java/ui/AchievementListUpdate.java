package ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.history.AchievementFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Shows the achievements that BackgroundTask (kind 9) loaded and grouped by type: one row per type,
 * as a pair of the type and its achievements, in the order the types were first met (kind 1, the only
 * one posted).
 */
public final class AchievementListUpdate implements Runnable {
    public final AchievementFragment fragment;
    public final ObjectRef grouped;
    public final ObjectRef reached;
    public final ObjectRef all;
    public final int kind;

    public AchievementListUpdate(AchievementFragment fragment, ObjectRef grouped, ObjectRef reached, ObjectRef all, int kind) {
        this.fragment = fragment;
        this.grouped = grouped;
        this.reached = reached;
        this.all = all;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.adapter == null || !fragment.isAdded()) {
            return;
        }
        List<Pair> rows = new ArrayList<>();
        for (Object entry : ((Map) grouped.element).entrySet()) {
            Map.Entry typeEntry = (Map.Entry) entry;
            rows.add(new Pair(typeEntry.getKey(), typeEntry.getValue()));
        }
        fragment.adapter.setNewData(rows);
    }
}
