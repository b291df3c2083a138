/*
 * Writes the new checked state of a compound button into the darkModeEnabled preference of the
 * shared UserPreferences instance each time the toggle changes.
 */
package app.handlers;

import android.widget.CompoundButton;

import app.dao.UserPreferences;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        UserPreferences.darkModeEnabled.setValue(userPreferences, UserPreferences.propertyDelegates[29], z);
    }
}
