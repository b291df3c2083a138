package app.display;

import app.consent.ConsentCallback;

/** Told how a full-screen display goes; it also ends the consent request (the splash hands it there). */
public interface DisplayCallback extends ConsentCallback {
    void onStarted();

    void onShown();

    void onFailed();

    void onDismissed();

    @Override
    default void onComplete() {
    }
}
