package app.history;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.helper.AppHelper;

import mj.y_2;

public final class RecentAdapter extends BaseQuickAdapter {
    public final TodayFragment home;

    public RecentAdapter(y_2<ArrayList<RecentType>> recentTypes, TodayFragment home) {
        super(R.layout.item_edit_water_recent, recentTypes.a);
        this.home = home;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object t) {
        RecentType recentType = (RecentType) t;
        AppHelper.decodeString("", "");
        new Thread(new RecentDrinkLoader(home, recentType, holder)).start();
    }
}
