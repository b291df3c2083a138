/*
 * Opens the fragment-stack dialog of the given ShakeStackHelper on click, by the same path a shake
 * takes, so a showing dialog is not opened twice.
 */
package app.stack;

import android.view.View;

public final class StackClickListener implements View.OnClickListener {
    public final ShakeStackHelper controller;

    public StackClickListener(ShakeStackHelper helper) {
        this.controller = helper;
    }

    @Override
    public void onClick(View v) {
        controller.showStackDialog();
    }
}
