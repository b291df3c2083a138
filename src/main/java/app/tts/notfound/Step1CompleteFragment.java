/*
 * Step-1 completion screen that shows the step label "1/2" and wires the next button to
 * StepCompleteClickListener. Views are found once through findCachedView and kept by id in
 * viewCache. When the view is destroyed the cache is emptied, so no old views carry over into a
 * newly created view.
 */
package app.tts.notfound;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class Step1CompleteFragment extends TtsNotFoundBaseFragment {
    public HashMap viewCache;

    /**
     * Returns the cached view for an id, or looks it up under getView and caches it. With no root
     * view it returns null and caches nothing. An id missing from the layout caches null, so it is
     * searched again on the next call.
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
        return R.layout.fragment_tts_not_found_step1_complete;
    }

    @Override
    public final void initViews() {
        TextView textView = (TextView) findCachedView(R.id.tv_step);
        textView.setText(getString(R.string.step_x, "1/2"));
        ((TextView) findCachedView(R.id.tv_btn_next)).setOnClickListener(new StepCompleteClickListener(this));
    }
}
