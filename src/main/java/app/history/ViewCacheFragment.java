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

    /** The guide's pager tells a page that it is shown or left; pages hear it under both names below. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onUserVisible(isVisibleToUser);
        onUserVisibleChanged(isVisibleToUser);
    }

    public void onUserVisible(boolean isVisibleToUser) {
    }

    public void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    public boolean isDismissible() {
        return true;
    }

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
}
