// Stand-in for a flag of the Google measurement library (not served here): no remote flags reach this
// build, so each flag reads as off.
package com.google.android.gms.internal.measurement;

public final class zzoj {
    private zzoj() {
    }

    public static Object zzJ() {
        return Boolean.FALSE;
    }

    public static Object zzr() {
        return Boolean.FALSE;
    }
}
