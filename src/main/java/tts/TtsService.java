package tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/** The app's speech service over TtsManager's engine; shutting it down stops whatever is being spoken. */
public final class TtsService {
    private static TtsService instance;
    public final Context context;

    private TtsService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TtsService getInstance(Context context) {
        if (instance == null) {
            instance = new TtsService(context);
        }
        return instance;
    }

    public void shutdown() {
        TextToSpeech tts = TtsManager.getInstance(context).tts;
        if (tts != null) {
            tts.stop();
        }
    }
}
