package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Runs fragment changes: the loads of root fragments, and the switches between tabs. */
public final class TabSelector {

    /** Runs a change of the manager's fragments; the change commits its own transaction. */
    public void enqueue(FragmentManager manager, Runnable change) {
        change.run();
    }

    public void execute(FragmentManager manager, Runnable change) {
        enqueue(manager, change);
    }

    /** Adds the fragments to one container and shows only the one at showIndex. */
    public void loadRoots(FragmentManager manager, int containerId, int showIndex, FragmentInfo... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showIndex) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showHide(FragmentManager manager, Fragment show, Fragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction().show(show);
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.commitAllowingStateLoss();
    }
}
