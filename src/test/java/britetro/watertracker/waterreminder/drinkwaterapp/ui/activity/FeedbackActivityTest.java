package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;

import app.values.PickerValues;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Feedback: the send button takes clicks only while the feedback text is not blank; a send leaves the
 * Me tab its thank-you.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackActivityTest {
    @Test
    public void sendIsEnabledOnlyWithText() throws Exception {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        // initData opens with the signing check, which this machine's build fails: begin behind it, with the
        // screen's own layout and its own text watcher (the one anonymous class of FeedbackActivity).
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).get();
        activity.setContentView(activity.getLayoutId());
        Constructor<?> constructor = Class.forName(FeedbackActivity.class.getName() + "$1").getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        EditText text = (EditText) activity.findCachedView(R.id.etFeedback);
        text.addTextChangedListener((TextWatcher) constructor.newInstance(activity));
        TextView send = (TextView) activity.findCachedView(R.id.btnSend);

        text.setText("The reminder came late");
        assertTrue(send.hasOnClickListeners());

        text.setText("  ");
        assertFalse(send.hasOnClickListeners());

        // a send marks the feedback for the Me tab's thank-you
        text.setText("The reminder came late");
        send.performClick();
        assertTrue(PickerValues.pendingFlag);
    }
}
