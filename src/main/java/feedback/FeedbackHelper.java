package feedback;

import android.app.Activity;
import android.content.Intent;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * The FAQ's feedback button: a message with the app's name as its subject, for the user to send
 * with the app of their choice.
 */
public final class FeedbackHelper {
    private FeedbackHelper() {
    }

    public static void sendFeedback(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.water_app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.faq_feedback)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
