/*
 * Handler that only supplies a network name, built from tag, '@' and the formatted slot id of
 * adId.
 */
package app.ads;

import mediation.NetworkNameAdHandler;
import mediation.AdListenerInterface;

import app.helper.AppHelper;

public final class PlaceholderAd extends NetworkNameAdHandler {
   public final String tag = AppHelper.decodeString("", "");
   /**
    * The constructor fixes this to the empty string, so getNetworkName always formats the same
    * slot id.
    */
   public final String adId;

   static {
      AppHelper.decodeString("", "");
      AppHelper.decodeString("", "");
      AppHelper.decodeString("", "");
      AppHelper.decodeString("", "");
      AppHelper.decodeString("", "");
      AppHelper.decodeString("", "");
      AppHelper.decodeString("", "");
   }

   public PlaceholderAd() {
      this.adId = "";
   }

   @Override
   public final String getNetworkName() {
      String tag = this.tag;
      String logId = AdListenerInterface.formatSlotId(this.adId);
      StringBuilder identifier = new StringBuilder();
      identifier.append(tag);
      identifier.append('@');
      identifier.append(logId);
      return identifier.toString();
   }
}
