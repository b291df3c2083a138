package ads3;

import adbase.AdListenerInterface;
import adbase.NetworkNameAdHandler;

import app.helper.AppHelper;

public final class SecondaryNameAdapter extends NetworkNameAdHandler {
  static {
    AppHelper.decodeString("", "");
    AppHelper.decodeString("", "");
    AppHelper.decodeString("", "");
    AppHelper.decodeString("", "");
  }

  public SecondaryNameAdapter() {
  }

  @Override
  public String getNetworkName() {
    return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId((String) null);
  }
}
