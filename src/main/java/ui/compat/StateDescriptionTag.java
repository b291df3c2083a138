/*
 * Reads, writes and compares a view's state description as a CharSequence, through ViewSupport's
 * compat helpers, as a TagHandler bound to the tag_state_description id.
 */
package ui.compat;

import android.text.TextUtils;
import android.view.View;

import com.google.ads.mediation.facebook.R;

public final class StateDescriptionTag extends ViewSupport.TagHandler {
    public StateDescriptionTag() {
        super(R.id.tag_state_description, CharSequence.class, 64, 30);
    }

    @Override
    public final Object getValue(final View view) {
        return ViewSupport.ViewStateDescriptionCompat.getStateDescription(view);
    }

    @Override
    public final boolean isDifferent(final Object o, final Object o2) {
        // TextUtils.equals compares text content and treats two nulls as equal; XOR with true
        // turns that into a difference test.
        return TextUtils.equals((CharSequence)o, (CharSequence)o2) ^ true;
    }

    @Override
    public final void setValue(final View view, final Object o) {
        ViewSupport.ViewStateDescriptionCompat.setStateDescription(view, (CharSequence)o);
    }
}
