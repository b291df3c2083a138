package app.sync;

import uj.u1_2;

public final class SyncRegistry {

    public interface SyncCallback {
        void onComplete();

        void onError(Exception exception);
    }

    /**
     * This field is static, so it is shared process-wide and stays null until something assigns
     * it.
     */
    public static u1_2 cachedJob;
}
