/*
 * Fills the second of two steps in a screen. It sets the step label to "2/2" and shows a subtitle
 * naming the device locale's language, underlined and coloured through HTML, with the country in
 * parentheses when the locale has one. It also attaches click listeners to the subtitle and the
 * download button. Views are looked up through a per-fragment cache that is cleared when the view
 * is destroyed.
 */
package app.tts.notfound;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TtsNotFoundStep2Fragment extends TtsNotFoundBaseFragment {

    /**
     * Maps view ids to views found under getView(); it is emptied in onDestroyView so views from a
     * destroyed layout are not reused.
     */
    public HashMap viewCache;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_tts_not_found_step2_waiting;
    }

    @Override
    public final void initViews() {
        TextView text = (TextView) this.findCachedView(R.id.tv_step);
        Intrinsics.checkNotNullExpressionValue(text, "tv_step");
        text.setText(this.getString(R.string.step_x, "2/2"));
        // Resources are read only while the fragment is attached; otherwise the subtitle keeps its
        // layout text.
        if (this.isAdded()) {
            Resources resources = this.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Locale locale = resources.getConfiguration().locale;
            if (locale != null) {
                String text1 = locale.getDisplayCountry();
                Intrinsics.checkNotNullExpressionValue(text1, "locale.displayCountry");
                // Example: a locale whose language is English and country is United States gives
                // English(United States); with an empty country, only English is used.
                text1 = this.getString(R.string.download_voice_data_x, "<font color='#004AFF'><u>" + ((text1.length() > 0) ? (locale.getDisplayLanguage() + "(" + locale.getDisplayCountry() + ")") : locale.getDisplayLanguage()) + "</u></font>");
                Intrinsics.checkNotNullExpressionValue(text1, "getString(R.string.downl\u2026ice_data_x, languageText)");
                TextView text2 = (TextView) this.findCachedView(R.id.tv_sub_title);
                Intrinsics.checkNotNullExpressionValue(text2, "tv_sub_title");
                // Html.fromHtml turns the font and underline tags into styled text.
                text2.setText(Html.fromHtml(text1));
            }
        }
        // Listeners are attached whether or not the subtitle text was set above.
        TextView sub_title = (TextView) this.findCachedView(R.id.tv_sub_title);
        SubTitleClickListener subTitleListener = new SubTitleClickListener(this);
        sub_title.setOnClickListener(subTitleListener);

        TextView download = (TextView) this.findCachedView(R.id.tv_btn_download);
        DownloadClickListener downloadListener = new DownloadClickListener(this);
        download.setOnClickListener(downloadListener);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops views of the destroyed hierarchy; the next lookup finds views
        // from the new one.
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone, this returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is also stored, but get returns null for it, so the
            // lookup is retried on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }
}
