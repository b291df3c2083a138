/*
 * Ends the consent request once the UMP consent information has been refreshed, logging the
 * resulting consent status first.
 */
package app.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import android.util.Log;

/** The consent information is up to date: the request ends here. */
public final class ConsentUpdateSuccessHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    public final Context context;

    public ConsentUpdateSuccessHandler(ConsentManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Log.d("Consent", "status " + manager.consentInformation.getConsentStatus());
        // complete clears the manager's callback before calling it, so a later completion does not
        // tell the same callback twice.
        manager.complete();
    }
}
