package app.support;

import androidx.lifecycle.LiveData;

import app.picker.PickerValues;

public final class PendingFlagLiveData extends LiveData<Boolean> {
    @Override
    public final void f() {
        boolean yes = PickerValues.pendingFlag;

        if (yes) {
            i(yes);
            PickerValues.pendingFlag = false;
        }

    }
}
