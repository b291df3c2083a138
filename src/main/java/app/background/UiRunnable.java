package app.background;

import android.widget.ImageView;
import android.widget.TextView;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import app.history.TodayFragment;
import kotlin.jvm.internal.Ref;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

/**
 * Main-thread step of a background task, chosen by its kind. Kind 6 (ActionRunnable, after TodayFragment.saveDrink
 * loaded the drink): Today shows the chosen drink and cup, as its onActivityResult does when DrinksSelectActivity hands
 * them back (the resource type and the separators are the app's hidden strings there too).
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public UiRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind != 6) {
            return;
        }
        TodayFragment fragment = (TodayFragment) target;
        Drinks drinks = (Drinks) ((Ref.ObjectRef) arg).element;
        if (drinks == null || !fragment.isAdded()) {
            return;
        }
        ImageView icon = (ImageView) fragment.findView(R.id.iv_cup);
        if (icon != null) {
            icon.setImageResource(fragment.getResources().getIdentifier(drinks.getIcon(), AppHelper.decodeString("", ""),
                    fragment.requireContext().getPackageName()));
        }
        TextView name = (TextView) fragment.findView(R.id.tv_cup);
        if (name != null) {
            name.setText(AppHelper.getStringResourceByName(fragment.requireContext(), drinks.getName()));
        }
        TextView volume = (TextView) fragment.findView(R.id.tv_cup_volume);
        if (volume != null) {
            long capacity = UserPreferences.INSTANCE.getCapacity();
            String text = UnitFormatter.formatAmount(fragment.requireContext(), capacity);
            if (drinks.getId() == null || drinks.getId() != 1) {
                // the separators are the app's hidden strings, as in TodayFragment.onActivityResult
                text += AppHelper.decodeString("", "") + fragment.getString(R.string.type_water) + AppHelper.decodeString("", "")
                        + UnitFormatter.formatAmount(fragment.requireContext(), (long) (drinks.getWaterPercent() * capacity)) + ")";
            }
            volume.setText(text);
        }
    }
}
