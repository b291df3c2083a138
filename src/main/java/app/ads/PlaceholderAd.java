package app.ads;

import adcore.AdBase;
import adcore.AdListenerInterface;

import app.helper.AppHelper;

public final class PlaceholderAd extends AdBase {
   public final String tag = AppHelper.decodeString("", "");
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
   public final String getIdentifier() {
      String tag = this.tag;
      String logId = AdListenerInterface.toLogId(this.adId);
      StringBuilder identifier = new StringBuilder();
      identifier.append(tag);
      identifier.append('@');
      identifier.append(logId);
      return identifier.toString();
   }
}
