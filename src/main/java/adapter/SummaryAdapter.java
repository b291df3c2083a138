/*
 * Binds one row per week. The week's totals from getWorkoutsInfo become text: workout count,
 * rounded time and rounded kcal. The per-day entries from getDaysWorkoutsInfo become a list of
 * floats that is passed to the week chart together with the week's start and end times.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytevex.widget.workoutchart.WeekWorkoutChartLayout;
import com.zaldadex.workout.data.model.WeekWorkoutsInfo;
import com.zaldadex.workout.data.model.WorkoutsInfo;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import dates.DateUtils;

/** The summary page's rows: one week each, its workouts, minutes and kcal, and its minutes per day on a week chart. */
public final class SummaryAdapter extends BaseQuickAdapter<WeekWorkoutsInfo, BaseViewHolder> {
    public SummaryAdapter(List<WeekWorkoutsInfo> data) {
        super(R.layout.item_workout_summary, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekWorkoutsInfo item) {
        WorkoutsInfo week = item.getWorkoutsInfo();
        holder.setText(R.id.tvWorkoutCount, String.valueOf(week.getCount()));
        // Math.round on the float gives the nearest whole number, with halves rounding up, so 12.5
        // shows as "13".
        holder.setText(R.id.tvDuration, String.valueOf(Math.round(DateUtils.getTimeAsFloat(week.getTime()))));
        holder.setText(R.id.tvCalories, String.valueOf(Math.round(week.getCalories())));
        // One value per entry of getDaysWorkoutsInfo, in that order, so the chart's days follow
        // the order of that list.
        List<Float> minutes = new ArrayList<>();
        for (WorkoutsInfo day : item.getDaysWorkoutsInfo()) {
            minutes.add(DateUtils.getTimeAsFloat(day.getTime()));
        }
        WeekWorkoutChartLayout chart = holder.getView(R.id.weekChart);
        chart.setWeekValues(week.getStartTime(), week.getEndTime(), minutes);
    }
}
