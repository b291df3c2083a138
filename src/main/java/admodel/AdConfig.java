package admodel;

import android.os.Bundle;

/** An ad unit's settings: primary is its id, secondary its Bundle of extras. */
public final class AdConfig {
    public Object primary;
    public Object secondary;

    public AdConfig(String adUnitId) {
        this.primary = adUnitId;
        this.secondary = new Bundle();
    }
}
