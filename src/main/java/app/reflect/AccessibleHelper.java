package app.reflect;

import com.google.gson.internal.g_2;

import java.lang.reflect.AccessibleObject;

/**
 * INSTANCE is fixed once, at class load. Subclasses decide how makeAccessible is carried out.
 */
public abstract class AccessibleHelper {

    // Picks the implementation by the running Java major version
    public static final AccessibleHelper INSTANCE = g_2.a < 9 ? new LegacyAccessibleHelper() : new ModernAccessibleHelper();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
