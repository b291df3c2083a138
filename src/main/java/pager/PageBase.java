package pager;

import android.view.View;
import android.view.ViewGroup;

/**
 * One page of the guide overlay over the Today screen: the layout it shows, where it is placed beside the
 * view it points at, and how it binds its views.
 */
public abstract class PageBase extends pages.PageDelegate {
    public final int layoutId;

    public PageBase(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Moves the page's state to where the page shows. */
    public abstract void transformPage(PageState state, ViewGroup parent, View view);

    /** Binds the page's views once its layout is inflated. */
    public void onBind(View view) {
    }

    /** Where a page shows: offsets from its place beside the view it points at. */
    public static final class PageState {
        public float translationX;
        public float translationY;
    }
}
