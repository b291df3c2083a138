/*
 * Copies a Preferences snapshot into a new unfrozen MutablePreferences, runs a suspending block on
 * that copy, and returns it, leaving the receiver unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.editSuspend(block: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val current = asMap()
    val mutablePreferences = MutablePreferences(current.toMutableMap(), false)
    block(mutablePreferences)
    return mutablePreferences
}
