/*
 * Checks the consent flow with the consent library under Robolectric. AdManager.checkConsent
 * reports false before the request. The request then runs through ConsentManager's success and
 * failure handlers, and the manager's callback fires once. A second checkConsent afterwards
 * reports true, so the gate depends on the request having finished.
 */
package app.consent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

/** The consent request as SplashActivity makes it, and the ad adapters' consent gate. */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @Test
    public void theConsentRequestEndsOnceAndOnlyThenTheAdaptersMayLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // Before the request the consent status is unknown: no ad request is allowed.
        AdManager.checkConsent(activity, false, canLoad -> events.add("canLoad " + canLoad));
        // The singleton's callback is set before the request so that its completion is recorded.
        ConsentManager consentManager = ConsentManager.getInstance();
        consentManager.callback = () -> events.add("complete");

        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // The request is made for a user who is not under the age of consent.
        builder.setTagForUnderAgeOfConsent(false);
        (consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(activity))
                .requestConsentInfoUpdate(activity, builder.build(),
                        new ConsentUpdateSuccessHandler(consentManager, activity),
                        new ConsentUpdateFailureHandler(activity));
        // A late second answer does not end the request again.
        new ConsentUpdateFailureHandler(activity).onConsentInfoUpdateFailure(new com.google.android.ump.FormError(1, "late"));
        // One false from before the request, then one completion even with the late failure.
        assertEquals("[canLoad false, complete]", events.toString());

        AdManager.checkConsent(activity, false, canLoad -> events.add("canLoad " + canLoad));
        assertEquals("[canLoad false, complete, canLoad true]", events.toString());
    }
}
