package guidepager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.history.ViewCacheFragment;

/** The new-user guide's pages in order; each page hears through setUserVisibleHint when it is shown or left. */
public final class GuidePagerAdapter extends FragmentPagerAdapter {
    public final List<ViewCacheFragment> pages;

    public GuidePagerAdapter(FragmentManager fm, List<ViewCacheFragment> pages) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
