package tts;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import org.json.JSONArray;

import java.util.ArrayList;


/**
 * Process-wide state of the engine search that MainActivity runs over the installed engines'
 * voice-data checks, and the readiness flag that TtsManager keeps in "tts_can_use".
 */
public final class TtsEngineState {
    public static TtsEngineState instance;

    public final ArrayList<TextToSpeech.EngineInfo> engines = new ArrayList<>();
    public int index = 0;
    public boolean voicesFound = false;
    public String label = "";
    public JSONArray voices = new JSONArray();

    public static synchronized TtsEngineState get() {
        if (instance == null) {
            instance = new TtsEngineState();
        }
        return instance;
    }

    /** True once TtsManager's init has set a usable language on the engine. */
    public final boolean canUse(Context context) {
        SharedPreferences preferences = TtsPreferences.instance.getPreferences();
        return preferences != null && preferences.getBoolean("tts_can_use", false);
    }
}
