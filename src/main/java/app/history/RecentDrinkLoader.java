/*
 * Runs off the main thread to fetch the drink for one recent entry through the home fragment's
 * drinkDao. When the drink is found, it posts a RecentBindTask to the main looper with the holder,
 * the drink, the fragment and the entry. When the lookup returns null nothing is posted, so that
 * row stays unbound.
 */
package app.history;

import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Ref;

import tasks.RecentBindTask;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;

public final class RecentDrinkLoader implements Runnable {
    public final BaseViewHolder holder;
    public final RecentType recentType;
    public final TodayFragment homeFragment;

    public RecentDrinkLoader(TodayFragment homeFragment, RecentType recentType, BaseViewHolder holder) {
        this.homeFragment = homeFragment;
        this.recentType = recentType;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The drink travels to the main-thread task inside this ObjectRef.
        Ref.ObjectRef drinkRef = new Ref.ObjectRef();

        Drinks t = homeFragment.drinkDao.getDrinkById(recentType.getDrinksId());
        if (t != null) {
            drinkRef.element = t;
            new Handler(Looper.getMainLooper()).post(new RecentBindTask(holder, drinkRef, homeFragment, recentType, 2));
        }
    }
}
