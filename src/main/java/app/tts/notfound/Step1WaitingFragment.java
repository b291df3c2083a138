/*
 * Waiting screen for step 1, shown with the label "1/2" and a tip whose bold parts are restyled as
 * blue underlined text. The download button and the tip text both start a new engine download
 * through the fragment's not-found activity. Views are cached by id in viewCache and cleared when
 * the view is destroyed.
 */
package app.tts.notfound;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class Step1WaitingFragment extends TtsNotFoundBaseFragment {
    public HashMap viewCache;

    /**
     * Same lookup cache as the other step fragments: null when there is no root view yet.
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
        return R.layout.fragment_tts_not_found_step1_waiting;
    }

    @Override
    public final void initViews() {
        TextView textView = (TextView) findCachedView(R.id.tv_step);
        textView.setText(getString(R.string.step_x, "1/2"));
        // Each <b> and </b> is swapped for a font color #004AFF plus underline pair before
        // Html.fromHtml. The false argument makes the replace case-sensitive, so an uppercase <B>
        // keeps plain bold.
        String tip = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(getString(R.string.continue_installation_manually), "<b>", "<font color='#004AFF'><u>", false), "</b>", "</u></font>", false);
        // textView is reused here for the tip, after the step label has already been set.
        textView = (TextView) findCachedView(R.id.tv_engine_not_found_tip);
        textView.setText(Html.fromHtml(tip));
        ((TextView) findCachedView(R.id.tv_btn_download)).setOnClickListener(new RetryDownloadClickListener(this));
        ((TextView) findCachedView(R.id.tv_engine_not_found_tip)).setOnClickListener(new TipClickListener(this));
    }
}
