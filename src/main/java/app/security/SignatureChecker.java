package app.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import kotlin.random.Random;

/** Reads the signing data that this installation really has; a screen compares a part of it with what it expects. */
public final class SignatureChecker {
    public static final Random random = Random.Default;
    static String signatureBlock;

    /** The first signing certificate of this package as text; throws when the package has none. */
    public static String readSignatureBlock(Context context) throws PackageManager.NameNotFoundException {
        if (signatureBlock == null) {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                throw new IllegalStateException("no signing data");
            }
            signatureBlock = signatures[0].toCharsString();
        }
        return signatureBlock;
    }

    /** The signing data does not match: the check ends here, and with it the screen's start. */
    public static void fail() {
        throw new SecurityException("signing data does not match");
    }
}
