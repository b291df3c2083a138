/*
 * Runs one of two setup jobs for the drink selection screen, chosen by type. Type 0 loads the
 * temporary cup with id 0 from the cups DAO and inserts it first when it is missing. If a DAO call
 * throws, it leaves an empty Cups object instead. Any other type lays out the cups RecyclerView as
 * a one-span horizontal grid backed by the activity's adapter, and sets click and long-click
 * listeners on that adapter.
 */
package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.LongPressAction;
import dispatch.DispatchAction;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;

public final class DrinksSelectRunnable implements Runnable {
    public final int type;
    public final DrinksSelectActivity activity;

    @Override
    public final void run() {
        DrinksSelectActivity it = this.activity;
        switch (this.type) {
            case 0:
                {
                    // Load the temporary cup, creating it first if it does not exist yet
                    try {
                        it.tempCup = it.cupsDao.getById(0);
                        // Read before the null check so a new cup can be built from it.
                        int numRecords = it.cupsDao.countRecords();
                        if (it.tempCup == null) {
                            // The new cup gets id 0, a decoded name, amount 0 and last argument
                            // numRecords + 1, for example 4 when 3 records exist.
                            Cups temp = new Cups(0, AppHelper.decodeString("", ""), 0L, numRecords + 1);
                            // The insert runs while holding the CupsRepository class lock. The cup
                            // is then read back by id 0, so tempCup holds what the DAO returns
                            // rather than the local object.
                            synchronized (CupsRepository.class) {
                                it.cupsDao.insertAndReturnId(temp);
                            }
                            it.tempCup = it.cupsDao.getById(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception from any DAO call in this case leaves an empty cup in
                        // tempCup.
                        it.tempCup = new Cups();
                    }
                    return;
                }
            default:
                {
                    ((RecyclerView) it.getView(R.id.rvCups)).setLayoutManager(new GridLayoutManager(it, 1, 0, false));
                    ((RecyclerView) it.getView(R.id.rvCups)).setAdapter((DrinksSelectActivity.CupsAdapter) it.cupsAdapter.getValue());
                    ((DrinksSelectActivity.CupsAdapter) it.cupsAdapter.getValue()).setOnItemClickListener(new DispatchAction(it, 11));
                    ((DrinksSelectActivity.CupsAdapter) it.cupsAdapter.getValue()).setOnItemLongClickListener(new LongPressAction(it, 12));
                    return;
                }
        }
    }

    public DrinksSelectRunnable(DrinksSelectActivity drinksSelectActivity, int type) {
        this.type = type;
        this.activity = drinksSelectActivity;
    }
}
