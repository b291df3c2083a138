/*
 * Callback contract for start, stop, pause and position change or selection events.
 */
package app.listener;

public interface CallbackListener {
    void onStart();

    void onStop();

    void onPause();

    void onPositionChanged(int i);

    void onPositionSelected(int i);
}
