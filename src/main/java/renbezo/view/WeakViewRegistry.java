/*
 * Maps each view to a weak reference to its observer. Keys are held weakly by the WeakHashMap and
 * values by WeakReference, so the map keeps neither a view nor its observer alive.
 */
package renbezo.view;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import tracking.ViewObserver;

public final class WeakViewRegistry {
    public static final WeakHashMap<View, WeakReference<ViewObserver>> registry = new WeakHashMap<>();

    /**
     * Removes the first entry whose observer has already been collected or is the given listener,
     * then returns. One call therefore removes at most one entry, and a collected entry earlier in
     * the order can be removed instead of the listener's own. Returning right after remove keeps
     * the loop from continuing over a changed map, which would throw
     * ConcurrentModificationException.
     */
    public static void unregister(ViewObserver listener) {
        for (Map.Entry<View, WeakReference<ViewObserver>> entry : registry.entrySet()) {
            View view = entry.getKey();
            WeakReference<ViewObserver> ref = entry.getValue();
            if (ref != null) {
                ViewObserver cached = ref.get();
                if (cached == null || cached == listener) {
                    registry.remove(view);
                    return;
                }
            }
        }
    }
}
