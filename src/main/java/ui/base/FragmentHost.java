package ui.base;

/**
 * Toolbar activity whose back arrow calls onBackClick, which goes back as the back key does.
 */
public abstract class FragmentHost extends BaseToolbarActivity {
    public void onBackClick() {
        onBackPressed();
    }
}
