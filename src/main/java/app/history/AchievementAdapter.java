/*
 * Binds Achievement items into item_achievement_child rows of a BaseQuickAdapter list. Each row
 * gets a localized title, an icon found by resource name at run time, and a click listener that
 * opens the badge dialog through AchievementClickListener. The owning fragment supplies the
 * activity used for localization and for the dialog.
 */
package app.history;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.helper.AppHelper;
import dates.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class AchievementAdapter extends BaseQuickAdapter {
    public final AchievementFragment fragment;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        Achievement achievement = (Achievement) object;
        AchievementFragment achievementFragment = this.fragment;
        baseViewHolder.setText(R.id.tv_name, DateUtils.getLocalizedText(achievementFragment.getActivity(), achievement.getTitle(), achievement.getTit_v()));
        try {
            // The icon id is looked up by a name built from the achievement. An exception here is
            // only logged, so the row is still bound with its title and click listener.
            int resourceId = AppHelper.getAppContext().getResources().getIdentifier(AppHelper.buildAchievementIconText(achievement), AppHelper.decodeString("", ""), AppHelper.getAppContext().getPackageName());
            baseViewHolder.setImageResource(R.id.iv_icon, resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is made on each bind, so a recycled row opens the achievement it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(new AchievementClickListener(achievementFragment, achievement));
    }

    public AchievementAdapter(AchievementFragment achievementFragment, ArrayList<Achievement> data) {
        super(R.layout.item_achievement_child, data);
        this.fragment = achievementFragment;
    }
}
