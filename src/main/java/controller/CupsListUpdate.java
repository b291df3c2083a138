package controller;

import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import kotlin.jvm.internal.Ref;

/**
 * Main-thread step of the cup loaders (ActivityTask kind 6, app.media.TaskRunnable kind 8), chosen by kind. Kind 5:
 * My cups lists the cups that were read.
 */
public final class CupsListUpdate implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CupsListUpdate(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        MyCupsActivity activity = (MyCupsActivity) target;
        List cups = (List) ((Ref.ObjectRef) arg).element;
        if (activity.adapter != null && cups != null) {
            activity.adapter.items.clear();
            activity.adapter.items.addAll(cups);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
