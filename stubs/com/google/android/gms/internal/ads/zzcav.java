// Stand-in for an internal callback type of Google Mobile Ads (not served here): it maps one object to
// another.
package com.google.android.gms.internal.ads;

public interface zzcav {
    Object zza(Object o);
}
