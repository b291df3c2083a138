/*
 * Creates the remove-ads screen through its full lifecycle, clicks its remove button, and checks
 * that the latest toast shows the remove_ads_unpaid string resource.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** Remove ads: the remove button asks the billing stand-in, which answers unpaid, and the screen says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoveAdsActivityTest {
    @Test
    public void removeAdsIsAnsweredUnpaid() {
        RemoveAdsActivity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();

        ((TextView) activity.findCachedView(R.id.removeAdBtn)).performClick();

        // The expected text comes from getString on the same activity, so the check holds under
        // whatever locale the resources resolve to.
        assertEquals(activity.getString(R.string.remove_ads_unpaid), ShadowToast.getTextOfLatestToast());
    }
}
