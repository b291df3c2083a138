/*
 * Section that reports one item while a banner unit is set and zero items otherwise.
 */
package renbezo.view;

public final class BannerSection extends AdResponse {
	 public AdUnit banner;

    @Override
    public final int getItemCount() {
        return banner == null ? 0 : 1;
    }
}
