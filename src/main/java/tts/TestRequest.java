/*
 * Holds text for a test utterance to run once engine init finishes; showDialogs is always false.
 */
package tts;

public final class TestRequest {
    public final boolean showDialogs;
    public final String toTest;
    public final TtsManager manager;

    public TestRequest(TtsManager manager, String toTest) {
        this.manager = manager;
        this.showDialogs = false;
        this.toTest = toTest;
    }
}
