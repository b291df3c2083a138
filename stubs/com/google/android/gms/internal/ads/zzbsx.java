// Stand-in for an internal binder helper of Google Mobile Ads (not served here): no ad service runs, so
// the binder is handed back as it is.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbsx {
    private zzbsx() {
    }

    public static Object zzb(IBinder binder) {
        return binder;
    }
}
