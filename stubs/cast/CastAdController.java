package cast;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Stand-in for the player's cast/ad button controller (an ad service, not served here): it keeps
 * its view and activity and shows no ad.
 */
public final class CastAdController {
    public final ImageView view;
    public final Activity activity;

    public CastAdController(ImageView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }
}
