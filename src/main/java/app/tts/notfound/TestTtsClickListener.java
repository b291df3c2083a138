/*
 * Try button handler that speaks a test sentence through the shared TtsManager. If the engine
 * state reports it can be used, a TestSpeakTask speaks the text at once. Otherwise the manager is
 * released, the engine is requested again with getTts, and the text is kept in pendingTest.
 */
package app.tts.notfound;

import android.content.Context;
import android.util.Log;
import android.view.View;

import tts.TestRequest;
import tts.TtsEngineState;
import tts.TtsManager;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TestTtsClickListener implements View.OnClickListener {
    public final Step2CompleteFragment fragment;

    public TestTtsClickListener(Step2CompleteFragment step2CompleteFragment) {
        this.fragment = step2CompleteFragment;
    }

    @Override
    public final void onClick(View v) {
        // The activity serves as the Context for the manager and the string lookup; a null
        // activity skips the whole test.
        Context context = this.fragment.getTtsNotFoundActivity();
        if (context != null) {
            TtsManager manager = TtsManager.getInstance(context);
            String testText = context.getString(R.string.ttslib_test_result_tip);
            Log.v("testTTS", "text=" + testText);
            Context context2 = manager.appContext;
            if (TtsEngineState.get().canUse(context2)) {
                manager.new TestSpeakTask(false).execute(testText);
                return;
            }
            manager.release();
            manager.getTts();
            manager.pendingTest = new TestRequest(manager, testText);
        }
    }
}
