/*
 * Binds each recent-drink row by starting a RecentDrinkLoader on a new thread, which looks up the
 * drink and posts the actual binding back to the main thread. Rows use item_edit_water_recent.
 */
package app.history;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.helper.AppHelper;

import kotlin.jvm.internal.Ref;

public final class RecentAdapter extends BaseQuickAdapter {
    public final TodayFragment home;

    public RecentAdapter(Ref.ObjectRef<ArrayList<RecentType>> recentTypes, TodayFragment home) {
        // The list is taken from the ref once, here; assigning a new list to recentTypes.element
        // later does not change the adapter's data.
        super(R.layout.item_edit_water_recent, recentTypes.element);
        this.home = home;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object t) {
        RecentType recentType = (RecentType) t;
        AppHelper.decodeString("", "");
        new Thread(new RecentDrinkLoader(home, recentType, holder)).start();
    }
}
