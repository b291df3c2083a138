/*
 * Decodes a Base64 string into a bitmap, scaling it from a given source density to the shared
 * target density.
 */
package renbezo.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public final class BitmapUtils {
	
    public static Bitmap decodeBase64Bitmap(String encoded_str, int density) {
      byte[] bytes = Base64.decode(encoded_str, 0);
         BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory scales by inTargetDensity over inDensity, so a source density of 160
        // decoded for a target of 320 doubles each dimension.
        options.inDensity = density;
        int screenDensity = DensityHelper.screenDensity;
       options.inTargetDensity = DensityHelper.DisplayMetricsConfig.targetDensity;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
