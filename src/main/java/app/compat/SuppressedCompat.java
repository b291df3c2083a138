/*
 * Attaches one throwable to another as a suppressed exception. It uses Throwable.addSuppressed
 * when the Android SDK level allows it, and otherwise falls back to the parent's method. The SDK
 * level is read once by reflection, in a static initializer, and cached.
 */
package app.compat;

import gj.a_2;

public class SuppressedCompat extends a_2 {
    public static final class BuildVersion {
        /**
         * Null when the Build class or its field can't be read, when the value isn't an Integer,
         * or when the value is not positive.
         */
        public static final Integer sdkInt;

        static {
            Integer integer;
            try {
                // Reading through reflection lets this class load where android.os.Build is
                // absent; the catch then leaves the level null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                if (obj instanceof Integer) {
                    integer = (Integer) obj;
                } else {
                    integer = null;
                }
            } catch (Throwable unused) {
                integer = null;
            }
            Integer num = null;
            if (integer != null) {
                if (!(integer.intValue() > 0)) {
                    integer = null;
                }
                if (integer != null) {
                    num = integer;
                }
            }
            sdkInt = num;
        }
    }

    @Override
    public final void a(Throwable cause, Throwable exception) {
        Integer num = BuildVersion.sdkInt;
        // An unknown SDK level is treated as supporting addSuppressed
        boolean supported = !(num != null ? num.intValue() < 19 : false);
        // A level of 18 gives false and goes to the parent's method. A level of 19 or higher uses
        // addSuppressed, which the platform provides from API level 19.
        if (supported) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }
}
