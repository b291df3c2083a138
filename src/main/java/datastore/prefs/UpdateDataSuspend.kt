package datastore.prefs

/**
 * transform must return a MutablePreferences, otherwise the cast throws ClassCastException.
 */
suspend fun Preferences.updateDataSuspend(transform: suspend (t: Preferences) -> Preferences): Preferences {
    return transform(this).apply {
        // Freeze the transformed preferences so they can't be changed any more.
        (this as MutablePreferences).frozen.set(true)
    }
}
