/*
 * Publishes the class names of the five adapters in this package as constants. It also holds a
 * shared flag that the fullscreen, interstitial and native banner adapters set on their first
 * accepted load.
 */
package ads3;

public final class AdapterRegistry {

  public static final String fullscreenAdapterClassName;
  public static final String secondaryAdapterClassName;
  public static final String nativeBannerAdapterClassName;
  public static final String interstitialAdapterClassName;
  public static final String primaryAdapterClassName;

  static {
    fullscreenAdapterClassName = FullscreenAdapter.class.getName();
    secondaryAdapterClassName = SecondaryNameAdapter.class.getName();
    nativeBannerAdapterClassName = NativeBannerAdapter.class.getName();
    interstitialAdapterClassName = InterstitialAdapter.class.getName();
    primaryAdapterClassName = PrimaryNameAdapter.class.getName();
  }

  public static boolean initialized = false;
}
