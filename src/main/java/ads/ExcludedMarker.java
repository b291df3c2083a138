package ads;

/** Told whether ads may be requested now (the consent answer). */
public interface ExcludedMarker {
    void onConsentResult(boolean canLoad);
}
