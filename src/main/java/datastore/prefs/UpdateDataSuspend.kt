@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * transform must return a MutablePreferences, otherwise the cast throws ClassCastException.
 */
suspend fun Preferences.updateDataSuspend(transform: suspend (t: Preferences) -> Preferences): Preferences {
    return transform(this).apply {
        // Freeze the transformed preferences so they can't be changed any more.
        (this as MutablePreferences).frozen.set(true)
    }
}
