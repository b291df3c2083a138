package app.history;

import android.view.View;

import java.util.LinkedHashMap;

import ui.base.BaseFragment;

public abstract class ViewCacheFragment extends BaseFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
        this.viewCache.clear();
    }

    public boolean isDismissible() {
        return true;
    }

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
}
