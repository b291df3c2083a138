package app.task;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.CommonUtils;
import kotlin.Pair;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.LanguageSetActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.SplashActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.SoundEffectActivity;

/**
 * Item clicks of the screens' lists, chosen by kind. Kind 8 (DispatchTask kind 5): DrinksSelectActivity's drinks
 * grid selects the tapped drink and marks it. LanguageSetActivity (9) and SoundEffectActivity (12) post this class
 * for their lists too.
 */
public final class SoundSelectListener implements BaseQuickAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;

    public SoundSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 8: {
                DrinksSelectActivity activity = (DrinksSelectActivity) target;
                Object item = adapter.getItem(position);
                if (item instanceof Drinks) {
                    activity.selectedDrink = (Drinks) item;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 9: {
                // LanguageSetActivity: save the tapped language and start the app again in it
                LanguageSetActivity activity = (LanguageSetActivity) target;
                CommonUtils.saveLanguageIndex(activity, position);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 12: {
                // SoundEffectActivity: the tapped sound becomes the selected one
                SoundEffectActivity activity = (SoundEffectActivity) target;
                Object item = adapter.getItem(position);
                if (item instanceof Pair) {
                    activity.selectedSound = String.valueOf(((Pair<?, ?>) item).getFirst());
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                break;
        }
    }
}
