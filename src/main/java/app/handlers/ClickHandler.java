/*
 * Dispatches a click to one screen's action by kind, casting target to the class that kind
 * expects, so a kind paired with a target of another class throws ClassCastException. Kinds 1 and
 * 6, and any kind not listed, fall to the default and do nothing. Screens that close (2, 3, 4)
 * call finish on the target activity.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import ads.AdsHelper;
import app.dao.UnitFormatter;
import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import app.history.GoalUnitFragment;
import app.history.GuideTemperatureFragment;
import app.history.UserGuideFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.CapacitySaveListener;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyPolicyActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.RemoveAdsActivity;

/**
 * Shared click listener; the kind selects the screen's action. Settings screens: 0 debug bulk insert of records,
 * 2 My cups back, 3 My drinks save order, 4 policy back, 5 remove ads. Other kinds belong to the screens that post them.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The activity or fragment the kind acts on; each case casts it itself.
     */
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DebugActivity activity = (DebugActivity) target;
                // The number dialog hands its value to CapacitySaveListener, which keeps the debug
                // activity.
                NumberInputDialog dialog = new NumberInputDialog(activity);
                dialog.setTitle(AppHelper.decodeString("", ""));
                dialog.setCustomValue("");
                dialog.setUnit(AppHelper.decodeString("", ""));
                dialog.showWithListener(new CapacitySaveListener(activity));
                break;
            }
            case 2:
                ((MyCupsActivity) target).finish();
                break;
            case 3: {
                MyDrinksActivity activity = (MyDrinksActivity) target;
                List<Drinks> drinks = activity.adapter.items;
                // The writes run on a new thread while finish below runs at once, without waiting
                // for them; the thread keeps its own references to the list and the DAO.
                new Thread(() -> {
                    // store each drink's position in the list as its location
                    synchronized (DrinksRepository.class) {
                        for (int i = 0; i < drinks.size(); i++) {
                            Drinks drink = drinks.get(i);
                            // Only drinks whose location differs from their index are written.
                            // Example: list B(loc 1), A(loc 0), C(loc 2): i=0 sets B to 0, i=1
                            // sets A to 1, and C is left alone, so two updates.
                            if (drink.getLocation() != i) {
                                drink.setLocation(i);
                                activity.drinksDao.updateDrink(drink);
                            }
                        }
                    }
                }).start();
                activity.finish();
                break;
            }
            case 4:
                ((MyPolicyActivity) target).finish();
                break;
            case 5: {
                RemoveAdsActivity activity = (RemoveAdsActivity) target;
                // When purchase returns true nothing more happens here; false shows the unpaid
                // toast.
                if (!AdsHelper.purchase(activity)) {
                    Toast.makeText(activity, R.string.remove_ads_unpaid, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 7: // the guide's gender page: pregnant
                ((UserGuideFragment) target).setPregnancyState(1);
                break;
            case 8: { // the guide's climate page: temperate
                // Hot and cold get the unselected style and temperate the selected one, then
                // option 2 is recorded.
                GuideTemperatureFragment guide = (GuideTemperatureFragment) target;
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_hot), (TextView) guide.findCachedView(R.id.tv_hot_title));
                guide.applySelectedStyle(guide.findCachedView(R.id.view_temperate), (TextView) guide.findCachedView(R.id.tv_temperate_title));
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_cold), (TextView) guide.findCachedView(R.id.tv_cold_title));
                guide.selectedOption = 2;
                // getActivity is null once the fragment is detached, so the next button is enabled
                // only while attached; the cast needs a NewUserGuideActivity host.
                if (guide.getActivity() != null) {
                    ((NewUserGuideActivity) guide.getActivity()).updateNextButton(4, true);
                }
                break;
            }
            case 9: // the guide's unit page: ml
                ((GoalUnitFragment) target).selectUnit(UnitFormatter.UnitType.ML);
                break;
            default:
                break;
        }
    }
}
