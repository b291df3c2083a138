package ui.base;

import android.content.Context;

public abstract class CallbackFragment extends FragmentBase {
    public ActivityCallback callback;

    public interface ActivityCallback {
    }

    @Override
    public final void J(Context context) {
        mj.i_2.g(context, "context");
        super.J(context);
        if (context instanceof ActivityCallback) {
            this.callback = (ActivityCallback) context;
        }
    }

    @Override
    public void O() {
        super.O();
        onViewDestroyed();
    }

    @Override
    public final void P() {
        this.L = true;
    }

    @Override
    public void onViewDestroyed() {
    }
}
