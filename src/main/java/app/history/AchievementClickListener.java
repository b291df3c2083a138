/*
 * Opens a BadgeDialog for one achievement when its row is clicked, passing the fragment's
 * activity, the achievement and its reach value. The fragment and the achievement are fixed when
 * the listener is built, and there is one listener for each bound row.
 */
package app.history;

import android.view.View;

import app.dialog2.BadgeDialog;
import ui.base.BaseFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class AchievementClickListener implements View.OnClickListener {
    public final AchievementFragment fragment;
    public final Achievement achievement;

    @Override
    public final void onClick(View v) {
        BaseFragment baseFragment = this.fragment;
        Achievement achievement = this.achievement;
        BadgeDialog dialog = new BadgeDialog(baseFragment.getActivity(), achievement, achievement.getReach());
        dialog.show();
    }

    public AchievementClickListener(AchievementFragment achievementFragment, Achievement achievement) {
        super();
        this.fragment = achievementFragment;
        this.achievement = achievement;
    }
}
