/*
 * Supplies the ordered list of onboarding pages as a no-argument function: invoke creates eight
 * new page fragments and returns them in a mutable ArrayList. The shared INSTANCE is passed to a
 * lazy initializer, so each activity builds its list once, on first use.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import app.history.GoalUnitFragment;
import app.history.GuideFragment;
import app.history.GuideFrequencyFragment;
import app.history.GuideTemperatureFragment;
import app.history.SummaryFragment;
import app.history.UserGuideFragment;
import app.history.ViewCacheFragment;
import app.history.WeightPickerFragment;
import app.history.WelcomeFragment;

import java.util.Arrays;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuidePagesFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        ViewCacheFragment[] fragmentArray = new ViewCacheFragment[]{
                new WelcomeFragment(),
                new UserGuideFragment(),
                new WeightPickerFragment(),
                new GuideFrequencyFragment(),
                new GuideTemperatureFragment(),
                new GuideFragment(),
                new GoalUnitFragment(),
                new SummaryFragment()};
        // The list index is the page position, so reordering the array also changes which page the
        // guide activity's back handling treats as pages 5 and 6.
        ArrayList list = new ArrayList(Arrays.asList(fragmentArray));
        return list;
    }


    public static final GuidePagesFactory INSTANCE = new GuidePagesFactory();
    public GuidePagesFactory() {
        // super(0) sets the lambda's arity to zero arguments, matching Function0.
        super(0);
    }

}
