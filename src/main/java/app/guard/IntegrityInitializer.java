package app.guard;

import android.content.Context;

import app.security.SignatureChecker;

/** Reads this installation's signing data once, before a screen checks it. */
public final class IntegrityInitializer {
    public static void init(Context context) {
        try {
            SignatureChecker.readSignatureBlock(context);
        } catch (Exception e) {
            // no signing data: the check that follows reads again and fails
            e.printStackTrace();
        }
    }
}
