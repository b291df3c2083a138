/*
 * Onboarding step where the user picks a gender and, for female, optionally pregnant or
 * breastfeeding; views are looked up by id and cached in viewCache3. selectedGender uses 0 for
 * none, 1 for male and 2 for female, and pregnancyState uses 0 for none, 1 for pregnant and 2 for
 * breastfeeding. isDismissible turns these into one stored code (0 male, 1 female, 2 pregnant, 3
 * breastfeeding), and initViews maps that code back onto the check icons. Each gender choice and
 * each visibility change updates the host NewUserGuideActivity's next button for step 1.
 */
package app.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import java.util.LinkedHashMap;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;
import analytics.Analytics;
import app.dao.UserPreferences;
import app.handlers.ClickHandler;
import app.handlers.SwitchClickListener;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

public final class UserGuideFragment extends ViewCacheFragment {
    public static final int DEFAULT_STEP = 0;
    /**
     * 0 none, 1 pregnant, 2 breastfeeding; set by the toggle in setPregnancyState.
     */
    public int pregnancyState;
    /**
     * 0 none, 1 male, 2 female; set only by selectGender.
     */
    public int selectedGender;

    public final LinkedHashMap viewCache3 = new LinkedHashMap();

    /**
     * Returns the cached view for the id, otherwise finds it under the root view and caches it;
     * only non-null results are cached, and null comes back when there is no root view yet or the
     * id is not found.
     */
    public final View findViewCached(int viewId) {
        LinkedHashMap cache = this.viewCache3;
        View view = (View) cache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view == null) return null;
                cache.put(viewId, view);
            }
            return view;
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_guide_1;
    }

    @Override
    public final void initViews() {
        int userGender;
        int gender = this.selectedGender;
        // The stored preference is applied only when this instance already has a gender selected.
        if (gender != 0) {
            userGender = UserPreferences.INSTANCE.getUserGender();
            // Stored code 0 restores male; 1 restores female; 2 and 3 restore female with the
            // pregnant or the breastfeeding icon checked; any other code changes nothing.
            if (userGender != 0) {
                if (userGender != 1) {
                    if (userGender != 2) {
                        if (userGender == 3) {
                            selectGender(false);
                            ((ImageView) findViewCached(R.id.iv_check_breastfeeding)).setImageResource(R.drawable.icon_general_check_a);
                            ((ImageView) findViewCached(R.id.iv_check_pregnant)).setImageResource(R.drawable.ic_general_uncheck);
                        }
                    } else {
                        selectGender(false);
                        ((ImageView) findViewCached(R.id.iv_check_pregnant)).setImageResource(R.drawable.icon_general_check_a);
                        ((ImageView) findViewCached(R.id.iv_check_breastfeeding)).setImageResource(R.drawable.ic_general_uncheck);
                    }
                } else {
                    selectGender(false);
                }
            } else {
                selectGender(true);
            }
        }
        ((ImageView) findViewCached(R.id.iv_male)).setOnClickListener(new ClickDispatcher(this, 10));
        ((ImageView) findViewCached(R.id.iv_female)).setOnClickListener(new DispatchClickListener(this, 11));
        // Each click listener receives this fragment and its own integer code.
        findViewCached(R.id.bg_pregnant).setOnClickListener(new ClickHandler(this, 7));
        findViewCached(R.id.bg_breastfeeding).setOnClickListener(new SwitchClickListener(this, 8));
    }

    /**
     * Saves the current selection as one code and returns true; returns false without saving when
     * no gender is chosen or pregnancyState is outside 0 to 2. Example: female with state 2 stores
     * 3.
     */
    @Override
    public final boolean isDismissible() {
        UserPreferences userPreferences;
        int userGender;
        int gender = this.selectedGender;
        if (gender == 1) {
            userPreferences = UserPreferences.INSTANCE;
            userGender = 0;
        } else if (gender == 2) {
            int state = this.pregnancyState;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        return false;
                    }
                    UserPreferences.INSTANCE.setUserGender(3);
                    return true;
                }
                UserPreferences.INSTANCE.setUserGender(2);
                return true;
            }
            UserPreferences.INSTANCE.setUserGender(1);
            return true;
        } else {
            return false;
        }
        // Only the male branch reaches this shared write, storing code 0.
        userPreferences.setUserGender(userGender);
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        // Next is enabled only while this step is visible and a gender is chosen; the host must be
        // a NewUserGuideActivity for the cast to succeed.
        super.setUserVisibleHint(visible);
        if (getActivity() != null) {
            Object host = getActivity();
            Intrinsics.checkNotNull(host, AppHelper.decodeString("", ""));
            NewUserGuideActivity newUserGuideActivity = (NewUserGuideActivity) host;
            if (visible && this.selectedGender != 0) {
                newUserGuideActivity.updateNextButton(1, true);
            } else {
                newUserGuideActivity.updateNextButton(1, false);
            }
        }
        // An analytics event is logged each time the step becomes visible.
        if (visible) {
            Analytics.logEvent(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final void onViewDestroyed() {
        this.viewCache3.clear();
    }

    /**
     * Highlights the chosen gender and dims the other; the female-only group is VISIBLE (0) for
     * female and INVISIBLE (4) for male, so it keeps its space, while the check marks use GONE
     * (8).
     */
    public final void selectGender(boolean male) {
        if (male) {
            ((ImageView) findViewCached(R.id.iv_male)).setImageResource(R.drawable.img_newuser_male_b);
            ((TextView) findViewCached(R.id.tv_male)).setTextColor(getResources().getColor(R.color.main_blue));
            ((ImageView) findViewCached(R.id.iv_male_check)).setVisibility(0);
            ((ImageView) findViewCached(R.id.iv_female)).setImageResource(R.drawable.img_newuser_female_a);
            ((TextView) findViewCached(R.id.tv_female)).setTextColor(getResources().getColor(R.color.gray_888));
            ((ImageView) findViewCached(R.id.iv_female_check)).setVisibility(8);
            ((Group) findViewCached(R.id.female_other)).setVisibility(4);
            this.selectedGender = 1;
        } else {
            ((ImageView) findViewCached(R.id.iv_female)).setImageResource(R.drawable.img_newuser_female_b);
            ((TextView) findViewCached(R.id.tv_female)).setTextColor(getResources().getColor(R.color.main_blue));
            ((ImageView) findViewCached(R.id.iv_female_check)).setVisibility(0);
            ((ImageView) findViewCached(R.id.iv_male)).setImageResource(R.drawable.img_newuser_male_a);
            ((TextView) findViewCached(R.id.tv_male)).setTextColor(getResources().getColor(R.color.gray_888));
            ((ImageView) findViewCached(R.id.iv_male_check)).setVisibility(8);
            ((Group) findViewCached(R.id.female_other)).setVisibility(0);
            this.selectedGender = 2;
        }
        // Any gender choice completes the step, so next is enabled for step 1.
        if (getActivity() != null) {
            Object host = getActivity();
            Intrinsics.checkNotNull(host, AppHelper.decodeString("", ""));
            ((NewUserGuideActivity) host).updateNextButton(1, true);
        }
    }

    /**
     * Acts as a toggle: passing the current state clears it to 0. Example: state 1, tap pregnant
     * again, so it becomes 0 and both icons are unchecked; tap 2 while at 1, and breastfeeding is
     * checked while pregnant is unchecked.
     */
    public final void setPregnancyState(int state) {
        if (state == this.pregnancyState) {
            state = 0;
        }
        this.pregnancyState = state;
        View view;
        if (state != 0) {
            if (state == 1) {
                ((ImageView) findViewCached(R.id.iv_check_pregnant)).setImageResource(R.drawable.icon_general_check_a);
                view = findViewCached(R.id.iv_check_breastfeeding);
            } else {
                if (state != 2) {
                    // A value outside 0 to 2 is stored but leaves the icons unchanged.
                    return;
                }
                ((ImageView) findViewCached(R.id.iv_check_breastfeeding)).setImageResource(R.drawable.icon_general_check_a);
                view = findViewCached(R.id.iv_check_pregnant);
            }
        } else {
            ((ImageView) findViewCached(R.id.iv_check_breastfeeding)).setImageResource(R.drawable.ic_general_uncheck);
            view = findViewCached(R.id.iv_check_pregnant);
        }
        ((ImageView) view).setImageResource(R.drawable.ic_general_uncheck);
    }
}
