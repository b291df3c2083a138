package tasks;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.dao.UnitFormatter;
import app.helper.AppHelper;
import app.history.RecentItemClickListener;
import app.history.TodayFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType;
import kotlin.jvm.internal.Ref;

/**
 * Main-thread step of a list row, chosen by kind. Kind 2 (RecentDrinkLoader, once the drink of a recent entry was
 * read): the row shows the drink's icon and the amount, and a tap on it adds that drink again.
 */
public final class RecentBindTask implements Runnable {
    public final BaseViewHolder holder;
    public final Ref.ObjectRef drinkRef;
    public final TodayFragment homeFragment;
    public final RecentType recentType;
    public final int kind;

    public RecentBindTask(BaseViewHolder holder, Ref.ObjectRef drinkRef, TodayFragment homeFragment,
                          RecentType recentType, int kind) {
        this.holder = holder;
        this.drinkRef = drinkRef;
        this.homeFragment = homeFragment;
        this.recentType = recentType;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2 || !homeFragment.isAdded()) {
            return;
        }
        Drinks drink = (Drinks) drinkRef.element;
        holder.setImageResource(R.id.iv_icon, homeFragment.getResources().getIdentifier(drink.getIcon(),
                AppHelper.decodeString("", ""), homeFragment.requireContext().getPackageName()));
        holder.setText(R.id.tv_name, UnitFormatter.formatAmount(homeFragment.requireActivity(), recentType.getCapacity()));
        holder.itemView.setOnClickListener(new RecentItemClickListener(holder, drinkRef, recentType, homeFragment));
    }
}
