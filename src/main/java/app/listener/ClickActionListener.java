package app.listener;

import android.content.Intent;
import android.view.View;

import app.history.HistoryFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;

/**
 * The History tab's click actions. Kind 14 (its add button): opens the drink edit screen to add a
 * record; the result comes back to HistoryFragment.onActivityResult as request 602.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int kind;

    public ClickActionListener(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14 && fragment.isAdded()) {
            fragment.startActivityForResult(new Intent(fragment.requireActivity(), DrinksEditActivity.class), 602);
        }
    }
}
