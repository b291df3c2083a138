/*
 * Holds state for an ad player controller: a queue that starts empty, no media file yet, and a
 * status text preset to "Try to play".
 */
package renbezo.view;

import java.util.ArrayList;

public final class AdPlayerController extends BaseController {
	 public media.MediaFile controller;
	 public final ArrayList queue;
	 public String statusText;
	 public InlineAd<media.ExcludedMarker> source;
	    {
		
		queue = new ArrayList();
		controller = null;
		statusText = "Try to play";
	}

    
}
