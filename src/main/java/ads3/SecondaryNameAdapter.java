/*
 * Adds only a network name to NetworkNameAdHandler: a fixed string followed by formatSlotId
 * applied to null, since this class keeps no slot id.
 */
package ads3;

import mediation.AdListenerInterface;
import mediation.NetworkNameAdHandler;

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
