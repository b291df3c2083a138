package com.zaldadex.daily.detail.calories;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevex.widget.workoutchart.WeekCaloriesChartLayout;
import com.zaldadex.workout.data.model.WeekWorkoutsInfo;

import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** The calories screen's rows: one week each, its kcal, and its kcal per day on a week chart. */
public final class CaloriesAdapter extends BaseQuickAdapter<WeekWorkoutsInfo, BaseViewHolder> {
    public CaloriesAdapter(List<WeekWorkoutsInfo> data) {
        super(R.layout.item_calories_summary, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekWorkoutsInfo item) {
        holder.setText(R.id.tvCalories, String.valueOf(Math.round(item.getWorkoutsInfo().getCalories())));
        WeekCaloriesChartLayout chart = holder.getView(R.id.caloriesChart);
        chart.setCaloriesInfo(item);
    }
}
