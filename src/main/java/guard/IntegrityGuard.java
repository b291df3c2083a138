package guard;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.random.Random;

/**
 * The signing check of app.security.SignatureChecker under the name this screen's check calls it by: it reads the
 * signing data this installation really has, and a mismatch fails the check.
 */
public final class IntegrityGuard {
    public static final Random random = app.security.SignatureChecker.random;

    private IntegrityGuard() {
    }

    public static String getToken(Context context) throws PackageManager.NameNotFoundException {
        return app.security.SignatureChecker.readSignatureBlock(context);
    }

    public static void onTampered() {
        app.security.SignatureChecker.fail();
    }
}
