package ads3;

import adbase.AdListenerInterface;
import adbase.NetworkNameAdHandler;

import app.helper.AppHelper;

public final class PrimaryNameAdapter extends NetworkNameAdHandler {
  static {
    AppHelper.decodeString("", "");
  }

  public PrimaryNameAdapter() {
  }

  @Override
  public String getNetworkName() {
    return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId((String) null);
  }
}
