/*
 * Reads, writes and compares a view's accessibility-heading flag as a Boolean, through
 * ViewSupport's compat helpers, as a TagHandler bound to the tag_accessibility_heading id.
 */
package ui.compat;

import android.view.View;

import com.google.ads.mediation.facebook.R;

public final class AccessibilityHeadingTag extends ViewSupport.TagHandler {
    public AccessibilityHeadingTag() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override
    public final Object getValue(final View view) {
        return ViewSupport.AccessibilityHeadingCompat.getAccessibilityHeading(view);
    }

    @Override
    public final boolean isDifferent(final Object o, final Object o2) {
        // XOR with true negates isEqual, so a change is reported exactly when the two Boolean
        // values are not equal.
        return ViewSupport.TagHandler.isEqual((Boolean)o, (Boolean)o2) ^ true;
    }

    @Override
    public final void setValue(final View view, final Object o) {
        ViewSupport.AccessibilityHeadingCompat.setAccessibilityHeading(view, (Boolean)o);
    }
}
