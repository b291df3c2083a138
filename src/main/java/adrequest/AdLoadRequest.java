package adrequest;

import java.util.ArrayList;

import admodel.AdData;

/** The waterfall of one load, in order, with the listener that hears its result. */
public final class AdLoadRequest extends ArrayList<AdData> {
    public final Object listener;

    public AdLoadRequest(Object listener) {
        this.listener = listener;
    }
}
