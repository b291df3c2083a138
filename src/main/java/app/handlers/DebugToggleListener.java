/*
 * Writes the new checked state of a compound button into the vibrationEnabled preference of the
 * shared UserPreferences instance whenever it changes.
 */
package app.handlers;

import android.widget.CompoundButton;

import app.dao.UserPreferences;

public final class DebugToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        UserPreferences.vibrationEnabled.setValue(userPreferences, UserPreferences.propertyDelegates[27], z);
    }
}
