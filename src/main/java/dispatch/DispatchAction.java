package dispatch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;

/**
 * Item taps of a list, chosen by kind. Kind 11 (DrinksSelectRunnable): DrinksSelectActivity's cups row selects the
 * tapped cup in place of a custom amount, and the screen shows the cup with the chosen drink.
 */
public final class DispatchAction implements BaseQuickAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;

    public DispatchAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind == 11) {
            DrinksSelectActivity activity = (DrinksSelectActivity) target;
            Object item = adapter.getItem(position);
            if (item instanceof Cups) {
                activity.selectedCup = (Cups) item;
                activity.sendSaveMessage(0L);
                activity.handler.sendEmptyMessage(activity.loadMessageWhat);
            }
        }
    }
}
