/*
 * Shows the remove-ads screen. initData sets up the window and the ad helper, makes the status bar
 * transparent with light system bars, pads the root container below the status bar, then attaches
 * click handlers to the back icon and the remove-ads button. Views are fetched through a per-id
 * cache.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.handlers.ClickHandler;
import app.handlers.SwitchClickListener;
import app.util.CommonUtils;

import java.util.LinkedHashMap;

import ads.AdsHelper;
import window.WindowHelper;
import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class RemoveAdsActivity extends BaseToolbarActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_remove_ads;
    }

    @Override
    public final void initData() {
        WindowHelper.setup(this);
        AdsHelper.setup(this);
        CommonUtils.setTransparentStatusBar(this);
        CommonUtils.setLightSystemBars(this);
        CommonUtils.addStatusBarPadding((ConstraintLayout)findCachedView(R.id.containerView));
        ((ImageView)findCachedView(R.id.iv_back)).setOnClickListener(new SwitchClickListener(this, 6));
        ((TextView)findCachedView(R.id.removeAdBtn)).setOnClickListener(new ClickHandler(this, 5));
    }

    /**
     * Memoizes findViewById per id in viewCache. A null result is not cached, so a missing view is
     * searched for again on the next call.
     */
    public final View findCachedView(int id) {
        View view;
        if ((view = (View)viewCache.get(id)) == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw map from view id to view, kept for the activity's lifetime.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
}
