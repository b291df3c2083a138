/*
 * Groups the exact-alarm guide dialog's root layout and its close and allow buttons. All three are
 * passed in together through the constructor and never reassigned.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of dialog_exact_alarm_guide that ExactAlarmGuideDialog uses. */
public final class ExactAlarmGuideBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView allowButton;

    public ExactAlarmGuideBinding(ConstraintLayout root, AppCompatImageView closeButton, AppCompatTextView allowButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.allowButton = allowButton;
    }
}
