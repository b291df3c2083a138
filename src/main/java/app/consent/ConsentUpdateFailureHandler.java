package app.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.util.Log;

/** The consent information could not be updated: the request still ends, so the start goes on. */
public final class ConsentUpdateFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Context context;

    public ConsentUpdateFailureHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", "update failed: " + error.getMessage());
        ConsentManager.getInstance().complete();
    }
}
