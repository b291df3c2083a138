/*
 * Fills the first page of a new-user guide hosted by NewUserGuideActivity: a welcome line and an
 * HTML-formatted tip. It also enables the activity's Next button and wires the skip view to a
 * click dispatcher. When the page's visibility changes, it turns the Next button on or off through
 * the host and logs an analytics event on becoming visible. Views are looked up through a private
 * id-keyed cache that is cleared when the view is destroyed.
 */
package app.history;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import renbezo.view.ViewClickDispatcher;

import analytics.Analytics;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class WelcomeFragment extends ViewCacheFragment {
    public static final int defaultPosition = 0;
    /**
     * Id-to-View cache for this page. It is separate from any cache in ViewCacheFragment, is
     * filled by findCachedView and is cleared in onViewDestroyed.
     */
    public final LinkedHashMap viewCache2 = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.layout_guide_0;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is attached there is no host activity, so the button is left alone.
        if (this.getActivity() != null) {
            FragmentActivity hostActivity = this.getActivity();
            Intrinsics.checkNotNull(hostActivity, AppHelper.decodeString("", ""));
            // The cast throws ClassCastException if the host is any other activity.
            NewUserGuideActivity guideActivity = (NewUserGuideActivity) hostActivity;
            if (isVisibleToUser) {
                // Page index 0 mirrors the visibility: the button is enabled when this page is
                // shown and disabled when it is hidden.
                guideActivity.updateNextButton(0, true);
            } else {
                guideActivity.updateNextButton(0, false);
            }
        }

        if (isVisibleToUser) {
            // The event is logged on each switch to visible, not on hide.
            Analytics.logEvent(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final void initData() {
        ((TextView) this.findCachedView(R.id.tv_welcome)).setText(this.getResources().getString(R.string.water_welcome, this.getResources().getString(R.string.water_reminder)));

        try {
            TextView tipView = (TextView) this.findCachedView(R.id.tv_welcome_tip);
            // requireContext throws IllegalStateException when the fragment is not attached. That
            // failure lands in the catch below.
            Context context = this.requireContext();
            Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
            AppHelper.decodeString("", "");
            String tip = context.getResources().getString(R.string.water_welcome_tip, "");
            Spanned spanned;
            // API 24 and newer use HtmlCompat with explicit flags. Older releases fall back to the
            // single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = androidx.core.text.HtmlCompat.fromHtml(tip, 2);
            } else {
                spanned = Html.fromHtml(tip);
            }

            Intrinsics.checkNotNullExpressionValue(spanned, AppHelper.decodeString("", ""));
            tipView.setText(spanned);
        } catch (Exception e) {
            // Fall back to the application context
            TextView tipView = (TextView) this.findCachedView(R.id.tv_welcome_tip);
            // The application context lets the same tip text be built without the fragment being
            // attached.
            Context appContext = AppHelper.getAppContext();
            Intrinsics.checkNotNullParameter(appContext, AppHelper.decodeString("", ""));
            AppHelper.decodeString("", "");
            String tip = appContext.getResources().getString(R.string.water_welcome_tip, "");
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = androidx.core.text.HtmlCompat.fromHtml(tip, 2);
            } else {
                spanned = Html.fromHtml(tip);
            }

            Intrinsics.checkNotNullExpressionValue(spanned, AppHelper.decodeString("", ""));
            tipView.setText(spanned);
        }

        if (this.getActivity() != null) {
            FragmentActivity hostActivity = this.getActivity();
            Intrinsics.checkNotNull(hostActivity, AppHelper.decodeString("", ""));
            ((NewUserGuideActivity) hostActivity).updateNextButton(0, true);
        }

        ((TextView) this.findCachedView(R.id.skip)).setOnClickListener(new ViewClickDispatcher(this, 14));
    }

    /**
     * Returns the view with this id, looked up once under getView() and then cached. It returns
     * null while there is no root or the id is missing, and misses are not cached.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache2;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    @Override
    public final void onViewDestroyed() {
        // Emptying the cache keeps views of a destroyed hierarchy from being returned after the
        // view is recreated.
        this.viewCache2.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.onViewDestroyed();
    }
}
