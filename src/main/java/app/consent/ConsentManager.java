package app.consent;

import com.google.android.ump.ConsentInformation;

/** Holds the consent information of this device and the callback that the consent request ends with. */
public final class ConsentManager {
    private static ConsentManager instance;
    public ConsentCallback callback;
    public ConsentInformation consentInformation;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** Ends the consent request: the callback is told once. */
    public final void complete() {
        ConsentCallback done = this.callback;
        this.callback = null;
        if (done != null) {
            done.onComplete();
        }
    }
}
