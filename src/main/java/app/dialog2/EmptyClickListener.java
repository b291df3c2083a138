package app.dialog2;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Consumes the click; reading NONE only touches BadgeDialog.
        int state = BadgeDialog.NONE;
    }
}
