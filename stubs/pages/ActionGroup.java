// Stand-in for the guide-overlay library's page group (not served): the highlights shown together.
package pages;

import java.util.ArrayList;
import java.util.List;

public final class ActionGroup {
    public final List<Indicator> indicators = new ArrayList<>();
    public boolean enabled;
}
