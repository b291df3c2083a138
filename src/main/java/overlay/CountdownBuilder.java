package overlay;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.editing.EditModeListener;

/** What a guide overlay over the Today screen's edit button is made from: its pages, label and listener. */
public final class CountdownBuilder {
    public final Activity activity;
    public final List<Object> groups = new ArrayList<>();
    public String label;
    public boolean autoStart;
    public boolean alwaysShow;
    public EditModeListener listener;

    public CountdownBuilder(Activity activity) {
        this.activity = activity;
    }
}
