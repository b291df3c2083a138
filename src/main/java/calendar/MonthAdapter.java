/*
 * RecyclerView adapter of MonthItem entries whose view holder wraps a BaseMonthView and applies a
 * calendar config to it.
 */
package calendar;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class MonthAdapter extends com.cytevex.widget.calendarview.BaseRecyclerAdapter<MonthItem> {
    public com.cytevex.widget.calendarview.CalendarConfig config;
    public int endPosition;
    public int startPosition;

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        public final BaseMonthView view;

        public MonthViewHolder(BaseMonthView baseMonthView, com.cytevex.widget.calendarview.CalendarConfig config) {
            super(baseMonthView);
            this.view = baseMonthView;
            // The view's paints take their sizes and colors from config here, once, when the
            // holder is created.
            baseMonthView.setup(config);
        }
    }

    public MonthAdapter(Context context) {
        super(context);
    }
}
