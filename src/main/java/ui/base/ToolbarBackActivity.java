/*
 * Keeps the parent's navigation icon setup but replaces its click listener, so that the navigation
 * button calls onBackClick.
 */
package ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBackActivity extends FragmentHost {
    @Override
    public final void setToolbarNavigationIcon(int drawableId) {
        super.setToolbarNavigationIcon(drawableId);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // A Toolbar holds one navigation listener, so this overrides whatever listener the
            // parent set.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ToolbarBackActivity.this.onBackClick();
                }
            });
        }
    }
}
