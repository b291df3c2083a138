/*
 * Fragment base that keeps the attached host as an ActivityCallback while attached and drops it in
 * onDetach.
 */
package ui.base;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class CallbackFragment extends FragmentBase {
    public ActivityCallback callback;

    public interface ActivityCallback {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // When the host does not implement ActivityCallback, callback stays null, so readers must
        // check it.
        if (context instanceof ActivityCallback) {
            this.callback = (ActivityCallback) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the hook after the view has been torn down.
        onViewDestroyed();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public void onViewDestroyed() {
    }
}
