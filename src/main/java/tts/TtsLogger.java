package tts;

/**
 * Lock the TTS code takes around its (empty) logging points when the init dialog closes.
 */
public final class TtsLogger {
    private TtsLogger() {
    }
}
