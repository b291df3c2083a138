/*
 * Runs the text-to-speech manager against Robolectric's TextToSpeech shadow: it sets the engine
 * name, makes US English available, waits for the engine to become usable, speaks a test phrase
 * and answers No to the question that follows. The polling loops sleep briefly because
 * initialisation and the speak task can finish off the test thread. The main looper is idled in
 * each round so that dialogs posted to it get shown.
 */
package tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TtsManagerTest {

    /** Engine set-up, the test phrase, "did you hear it?", and "No" leading to the not-hear dialog. */
    @Test
    public void testPhraseAskedAndNotHeardLeadsToNotHearDialog() throws Exception {
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        TtsPreferences.instance.setEngineName("com.google.android.tts");
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);

        TtsManager manager = TtsManager.getInstance(activity);
        manager.dialogsSuppressed = true;
        TextToSpeech tts = manager.getTts();
        assertNotNull(tts);
        ShadowTextToSpeech shadowTts = shadowOf(tts);
        // Init is forced through the shadow's stored listener only while the engine is not yet
        // usable, so it is not delivered twice.
        if (!TtsEngineState.get().canUse(activity)) {
            shadowTts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        // Up to 100 waits of 20 ms, about two seconds, for canUse to turn true.
        for (int i = 0; i < 100 && !TtsEngineState.get().canUse(activity); i++) {
            Thread.sleep(20);
        }
        assertTrue(TtsEngineState.get().canUse(activity));
        // The language set on the engine is the US locale made available above.
        assertEquals(Locale.US, shadowTts.getCurrentLanguage());

        manager.new TestSpeakTask(true).execute("test phrase");
        AlertDialog question = null;
        // Up to 300 rounds. Each round idles the main looper and sleeps 20 ms only while no
        // AlertDialog is showing, about six seconds in all.
        for (int i = 0; i < 300 && question == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
                question = (AlertDialog) ShadowDialog.getLatestDialog();
            } else {
                Thread.sleep(20);
            }
        }
        assertNotNull(question);
        assertEquals("test phrase", shadowTts.getLastSpokenText());

        // The negative button is the No answer. After idling, the not-hear dialog is found as a
        // fragment by its tag.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TTSLibNotHearDialog"));
        manager.release();
    }
}
