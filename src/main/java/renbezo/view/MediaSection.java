/*
 * Section that reports one item while a media unit is set and zero otherwise; enabled starts as
 * true.
 */
package renbezo.view;

public final class MediaSection extends AdResponse {
	 public MediaAdUnit mediaUnit;
public boolean enabled;
    {
		
		enabled = true;
	}
    
   

    @Override
    public final int getItemCount() {
        return mediaUnit == null ? 0 : 1;
    }
}
