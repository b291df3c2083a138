package app.consent;

/** Told when the consent request is over, whatever its outcome. */
public interface ConsentCallback {
    void onComplete();
}
