/*
 * Holds the arguments of one ad load in final fields: listener, slot id, config, stat sender,
 * context and callback, each stored exactly as passed.
 */
package renbezo.view;

import android.content.Context;

public final class AdLoadRequest implements com.my.target.m0_2.a_2 {
    public final com.my.target.y1_2.a_2 listener;
    public final String slotId;
    public final AdConfig adConfig;
    public final com.my.target.k1_2 statSender;
    public final Context context;
    public final com.my.target.y1_2.b_2 callback;

    /**
     * The callback comes in as a ResultCallback and is kept in a field of the y1_2.b_2 type.
     */
    public AdLoadRequest(com.my.target.y1_2.a_2 listener, String slotId, AdConfig adConfig,
                         com.my.target.k1_2 statSender, Context context, ResultCallback callback) {
        this.listener = listener;
        this.slotId = slotId;
        this.adConfig = adConfig;
        this.statSender = statSender;
        this.context = context;
        this.callback = callback;
    }
}
