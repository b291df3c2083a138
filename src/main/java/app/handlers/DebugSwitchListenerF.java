package app.handlers;

import android.widget.CompoundButton;

import app.dao.UserPreferences;

/** The debug screen's splash refill-ad switch: saves the preference it reads (index 29). */
public final class DebugSwitchListenerF implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        UserPreferences.darkModeEnabled.setValue(userPreferences, UserPreferences.propertyDelegates[29], z);
    }
}
