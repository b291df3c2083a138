/*
 * One checked-change listener class serves two toggles; the mode fixed at construction chooses
 * which UserPreferences flag receives the new checked state.
 */
package app.handlers;

import android.widget.CompoundButton;

import app.dao.UserPreferences;

public final class DebugCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Mode 0 writes rewardsEnabled; every other value, not only 1, falls through to
        // notificationEnabled.
        switch (mode) {
            case 0:
                UserPreferences userPreferences = UserPreferences.INSTANCE;
                UserPreferences.rewardsEnabled.setValue(userPreferences, UserPreferences.propertyDelegates[39], z);
                return;
            default:
                UserPreferences userPreferences2 = UserPreferences.INSTANCE;
                UserPreferences.notificationEnabled.setValue(userPreferences2, UserPreferences.propertyDelegates[28], z);
                return;
        }
    }

    public DebugCheckedListener(int i) {
        mode = i;
    }
}
