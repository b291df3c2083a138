/*
 * First step of the not-found guide: a download button is wired to DownloadClickListener and a
 * second view to IgnoreClickListener. Views come from the same id-keyed viewCache used by the
 * other step fragments, emptied in onDestroyView.
 */
package app.tts.notfound;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class Step1Fragment extends TtsNotFoundBaseFragment {
    public HashMap viewCache;

    /**
     * Creates the cache lazily. A fragment without a root view gets null and caches nothing, while
     * an id absent from the layout is stored as null and looked up again next time.
     */
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_tts_not_found_step1;
    }

    @Override
    public final void initViews() {
        ((TextView) findCachedView(R.id.tv_btn_download)).setOnClickListener(new DownloadClickListener(this));
        findCachedView(R.id.view_click_no_matter).setOnClickListener(new IgnoreClickListener(this));
    }
}
