package app.ui;

import kotlin.reflect.KProperty;

/** A property whose view is looked up on first read and kept; a lookup that finds nothing is tried again later. */
public final class LazyDelegate<V> {
    private final LazyInitializer initializer;
    private V value;

    public LazyDelegate(LazyInitializer initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public V getValue(Object thisRef, KProperty<?> property) {
        if (value == null) {
            value = (V) initializer.find(thisRef);
        }
        return value;
    }
}
