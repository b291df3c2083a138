/*
 * Emits true once when an observer becomes active while the static pending flag is set, then
 * clears that flag.
 */
package app.support;

import androidx.lifecycle.LiveData;

import app.values.PickerValues;

public final class PendingFlagLiveData extends LiveData<Boolean> {
    @Override
    public final void onActive() {
        boolean yes = PickerValues.pendingFlag;

        if (yes) {
            setValue(yes);
            PickerValues.pendingFlag = false;
        }

    }
}
