/*
 * Adapts the q5_2 interface onto a Google Play services measurement zzef instance by forwarding
 * every call straight to it, holding no state beyond that instance. Methods taking a Bundle first
 * pass it last, e.g. b(bundle, first, second) becomes zzw(first, second, bundle). Several method
 * names differ between the two sides, such as zzp calling zzv and zzr calling zzx.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import kb.q5_2;

public final class MeasurementDelegate implements q5_2 {
    public final zzef delegate;

    public MeasurementDelegate(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List a(String first, String second) {
        return this.delegate.zzq(first, second);
    }

    @Override
    public final void b(Bundle bundle, String first, String second) {
        this.delegate.zzw(first, second, bundle);
    }

    @Override
    public final Map c(String first, String second, boolean flag) {
        return this.delegate.zzr(first, second, flag);
    }

    @Override
    public final void d(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void e(Bundle bundle, String first, String second) {
        this.delegate.zzz(first, second, bundle);
    }

    @Override
    public final int zza(String value) {
        return this.delegate.zza(value);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final String zzh() {
        // The four string getters are offset by five letters: zzh through zzk call zzm through zzp
        // in order.
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final void zzp(String value) {
        this.delegate.zzv(value);
    }

    @Override
    public final void zzr(String value) {
        this.delegate.zzx(value);
    }
}
