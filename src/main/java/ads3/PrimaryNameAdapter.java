/*
 * Adds only a network name to NetworkNameAdHandler: a fixed string followed by a formatted null
 * slot id.
 */
package ads3;

import mediation.AdListenerInterface;
import mediation.NetworkNameAdHandler;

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
