package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldadex.workout.data.model.RecentWorkout;

import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import dates.DateUtils;

/** The recent page's rows: each workout done, when it was last done, how often, and that session's minutes and kcal. */
public final class RecentWorkoutAdapter extends BaseQuickAdapter<RecentWorkout, BaseViewHolder> {
    public RecentWorkoutAdapter(List<RecentWorkout> data) {
        super(R.layout.item_workout_recent, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentWorkout item) {
        holder.setText(R.id.tvWorkoutName, item.getName());
        holder.setText(R.id.tvLastTime, DateUtils.formatDate(item.getLastTime()));
        holder.setText(R.id.tvWorkoutInfo, holder.itemView.getContext().getString(R.string.workout_recent_info,
                item.getCount(), Math.round(DateUtils.getTimeAsFloat(item.getTime())), Math.round(item.getCalories())));
    }
}
