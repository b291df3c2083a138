/*
 * Single-occupancy slot whose state lives in the volatile _state field, read and written through
 * STATE_UPDATER. a() returns false while _state is non-null; otherwise it stores
 * AppLogger.stateMarker and returns true. release() puts null back, so the slot can be claimed
 * again.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import common.AppLogger;

import app.flow.h_2;

public final class AtomicStateSlot extends yj.c_2<h_2<?>> {
    private volatile Object _state;

    @Override
    public final boolean a(SuspendFlow candidate) {
        h_2 slotHandle = (h_2) candidate;
        if (STATE_UPDATER.get(this) != null) {
            return false;
        }
        STATE_UPDATER.set(this, AppLogger.stateMarker);
        return true;
    }

    public final void release(h_2 slot) {
        STATE_UPDATER.set(this, null);
    }

    /**
     * The updater binds to the field named "_state", so renaming that field makes newUpdater fail
     * when the class initializes.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                    AtomicStateSlot.class,
                    Object.class,
                    "_state");

}
