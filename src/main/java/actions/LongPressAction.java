package actions;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;

/**
 * Item long presses of a list, chosen by kind. Kind 12 (DrinksSelectRunnable): a long press on a cup of
 * DrinksSelectActivity opens it in EditCupActivity; its result (608) reloads the cups.
 */
public final class LongPressAction implements BaseQuickAdapter.OnItemLongClickListener {
    public final Object target;
    public final int kind;

    public LongPressAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (kind != 12) {
            return false;
        }
        DrinksSelectActivity activity = (DrinksSelectActivity) target;
        Object item = adapter.getItem(position);
        if (!(item instanceof Cups)) {
            return false;
        }
        Intent intent = new Intent(activity, EditCupActivity.class);
        intent.putExtra(AppHelper.decodeString("", ""), (Cups) item);
        activity.startActivityForResult(intent, 608);
        return true;
    }
}
