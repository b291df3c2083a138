package app.handlers;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;

/** The record editor's drinks grid: a tapped drink becomes the record's drink and the grid marks it. */
public final class DrinksEditItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final DrinksEditActivity activity;

    public DrinksEditItemClickListener(DrinksEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        activity.selectedDrinks = (Drinks) adapter.getData().get(position);
        adapter.notifyDataSetChanged();
    }
}
