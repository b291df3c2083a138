/*
 * Starts the app's feedback activity, named by its full class name.
 */
package feedback;

import android.app.Activity;
import android.content.Intent;

/** Opens the app's feedback screen from the FAQ. */
public final class FeedbackHelper {
    public static final String FEEDBACK_ACTIVITY = "britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.FeedbackActivity";

    private FeedbackHelper() {
    }

    public static void sendFeedback(Activity activity, String text) {
        // setClassName with a Context resolves the class within that context's package.
        Intent intent = new Intent().setClassName(activity, FEEDBACK_ACTIVITY);
        activity.startActivity(intent);
    }
}
