package app.dialog2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<View> behavior;

    public BottomSheetStateCallback(BottomSheetBehavior<View> behaviorCompat) {
        super();
        behavior = behaviorCompat;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // Sliding needs no handling.
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // Snap back to expanded as soon as the user starts dragging.
        if (newState == 1) {
            behavior.setState(3);
        }
    }
}
