/* Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: a plain stand-in that lets the app's ad code run. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
