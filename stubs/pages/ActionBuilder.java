// Stand-in for the guide-overlay library's page builder (not served): the page shown beside a highlight and
// what a tap on it does.
package pages;

import android.view.View;

public final class ActionBuilder {
    public Object adapterDelegate;
    public View.OnClickListener clickListener;
}
