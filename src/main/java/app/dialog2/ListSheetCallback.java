package app.dialog2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.helper.AppHelper;

public final class ListSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<View> behavior;

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        AppHelper.decodeString("", "");
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        AppHelper.decodeString("", "");
        // Put the sheet back into state 3 as soon as it reports state 1
        if (newState == 1) {
            this.behavior.setState(3);
        }

    }

    public ListSheetCallback(@NonNull BottomSheetBehavior<View> behavior) {
        super();
        this.behavior = behavior;
    }
}
