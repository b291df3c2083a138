package ads;

import android.app.Activity;

/**
 * Stand-in for the remove-ads purchase (Google Play Billing is not served here): it reaches no store, finds no
 * purchase, and so answers unpaid: the ads stay.
 */
public final class AdsHelper {
    /** Whether the last check found the remove-ads purchase; the stand-in never does. */
    public static boolean adsRemoved = false;

    private AdsHelper() {
    }

    /** Checks the remove-ads purchase for the screen that offers it: unpaid. */
    public static void setup(Activity activity) {
        adsRemoved = false;
    }

    /** Checks the remove-ads purchase for a screen that shows ads (DrinksEditActivity): unpaid. */
    public static void attach(Activity activity) {
        adsRemoved = false;
    }

    /** Starts the remove-ads purchase: the stand-in reaches no store and answers unpaid (false). */
    public static boolean purchase(Activity activity) {
        adsRemoved = false;
        return adsRemoved;
    }
}
