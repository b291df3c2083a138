/*
 * Writes the new checked state of a compound button into the reminderEnabled preference of the
 * shared UserPreferences instance whenever it changes.
 */
package app.handlers;

import android.widget.CompoundButton;

import app.dao.UserPreferences;

public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        UserPreferences.reminderEnabled.setValue(userPreferences, UserPreferences.propertyDelegates[26], z);
    }
}
