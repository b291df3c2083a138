/*
 * Spreads one click listener over a view tree and keeps weak references to special views it meets:
 * an ExpandableView child, a MediaContainer and the first NoClickGroup. The three-argument
 * constructor does the binding: given a non-empty list of views, only those views get the listener
 * and the tree walk merely records special views; given none, the root and its descendants get it.
 * BlockedGroup subtrees and the first NoClickGroup are skipped through isExcluded, which also
 * records that group. The one-argument constructor only searches through findSpecialViews, and
 * clearClickListeners removes listeners from a tree.
 */
package renbezo.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import renbezo.widget.BlockedGroup;
import renbezo.widget.MediaContainer;
import renbezo.widget.NoClickGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Attaches a click listener across a view tree and remembers the special child views it meets. */
public final class ViewClickBinder {
    /**
     * Weak references, so the binder does not keep the views it records from being garbage
     * collected.
     */
    public final WeakReference<ViewGroup> rootRef;
    public WeakReference<ExpandableView> adViewRef = null;
    public WeakReference<MediaContainer> mediaRef = null;
    public WeakReference<NoClickGroup> bannerRef = null;
    /**
     * Null means every view in the tree gets the listener; when non-null it holds WeakReference
     * entries for the explicit views, and tree walks then only record special views.
     */
    public ArrayList childViews = null;

    /**
     * Binds no listener; it only records the NoClickGroup and MediaContainer found under root.
     */
    public ViewClickBinder(ViewGroup root) {
        this.rootRef = new WeakReference<>(root);
        this.findSpecialViews(root);
    }

    public ViewClickBinder(ViewGroup root, List views, com.my.target.k_2.a_2 listener) {
        this.rootRef = new WeakReference<>(root);
        // Each non-null listed view is kept weakly and gets the listener unless it is a
        // NoClickGroup. A null or empty list leaves childViews null; a list of only nulls leaves
        // it empty but non-null, so no view gets the listener.
        if (views != null && !views.isEmpty()) {
            this.childViews = new ArrayList();
            List list = views;
            int i = 0;

            for(int count = views.size(); i < count; ++i) {
                View view = (View)list.get(i);
                if (view != null) {
                    this.childViews.add(new WeakReference(view));
                    if (!(view instanceof NoClickGroup)) {
                        view.setOnClickListener(listener);
                    }
                }
            }
        }

        // An excluded root, a BlockedGroup or the first NoClickGroup seen, stops all further
        // binding and recording.
        if (!this.isExcluded(root)) {
            if (this.childViews == null) {
                root.setOnClickListener(listener);
            }

            int i = 0;

            while(true) {
                if (i < root.getChildCount()) {
                    View child = root.getChildAt(i);
                    boolean handle = false;
                    // A direct ExpandableView or MediaContainer child is only recorded: it gets no
                    // listener and is not descended into; any other child is bound and, if a
                    // group, walked by bindChildren.
                    if (child instanceof ExpandableView) {
                        this.adViewRef = new WeakReference<>((ExpandableView) child);
                        handle = true;
                    }

                    if (!handle) {
                        if (child instanceof MediaContainer) {
                            this.mediaRef = new WeakReference<>((MediaContainer) child);
                            handle = true;
                        }

                        if (!handle) {
                            if (this.childViews == null) {
                                child.setOnClickListener(listener);
                            }

                            if (child instanceof ViewGroup) {
                                this.bindChildren((ViewGroup)child, listener);
                            }
                        }
                    }

                    ++i;
                    continue;
                }

                return;
            }
        }
    }

    /**
     * Unlike the top level, ExpandableView is not checked here, and the listener is set before the
     * MediaContainer test, so a nested MediaContainer still gets the listener but is not descended
     * into.
     */
    public final void bindChildren(ViewGroup target, com.my.target.k_2.a_2 listener) {
        if (!this.isExcluded(target)) {
            ViewIterator iterator = new ViewIterator(target);

            while(iterator.hasNext()) {
                boolean handle = false;
                View child = (View)iterator.next();
                if (this.childViews == null) {
                    child.setOnClickListener(listener);
                }

                if (child instanceof MediaContainer) {
                    this.mediaRef = new WeakReference<>((MediaContainer) child);
                    handle = true;
                }

                if (!handle && child instanceof ViewGroup) {
                    this.bindChildren((ViewGroup)child, listener);
                }
            }
        }

    }

    /**
     * RecyclerView children are left untouched and not descended into, as are NoClickGroup and
     * ExpandableView children; every other child loses its listener and is recursed into, while
     * root's own listener is kept.
     */
    public static void clearClickListeners(ViewGroup root) {
        ViewIterator iterator = new ViewIterator(root);

        while(true) {
            View child;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                child = (View)iterator.next();
            } while(child instanceof RecyclerView);

            if (!(child instanceof NoClickGroup) && !(child instanceof ExpandableView)) {
                child.setOnClickListener((View.OnClickListener)null);
                if (child instanceof ViewGroup) {
                    clearClickListeners((ViewGroup)child);
                }
            }
        }
    }

    /**
     * Returns true once both bannerRef and mediaRef are set, which stops the search at the first
     * subtree that completes them. Only the first NoClickGroup is kept, while a later
     * MediaContainer replaces an earlier one; neither kind is descended into.
     */
    public final boolean findSpecialViews(ViewGroup root) {
        boolean found;
        WeakReference media;
        if (this.bannerRef == null && root instanceof NoClickGroup) {
            this.bannerRef = new WeakReference<>((NoClickGroup) root);
            if (this.bannerRef != null) {
                media = this.mediaRef;
                if (media != null) {
                    found = true;
                    return found;
                }
            }

            found = false;
            return found;
        } else if (root instanceof MediaContainer) {
            this.mediaRef = new WeakReference<>((MediaContainer) root);
            if (this.bannerRef != null) {
                media = this.mediaRef;
                if (media != null) {
                    found = true;
                    return found;
                }
            }

            found = false;
            return found;
        } else {
            ViewIterator iterator = new ViewIterator(root);

            View child;
            do {
                if (!iterator.hasNext()) {
                    if (this.bannerRef != null) {
                        media = this.mediaRef;
                        if (media != null) {
                            found = true;
                            return found;
                        }
                    }

                    found = false;
                    return found;
                }

                child = (View)iterator.next();
            } while(!(child instanceof ViewGroup) || !this.findSpecialViews((ViewGroup)child));

            found = true;
            return found;
        }
    }

    /**
     * Has a side effect: the first NoClickGroup checked is recorded in bannerRef and excluded,
     * while later NoClickGroups are treated as ordinary groups. A BlockedGroup is always excluded.
     */
    public final boolean isExcluded(ViewGroup viewGroup) {
        if (viewGroup instanceof BlockedGroup) {
            new WeakReference<>((ExcludedMarker)viewGroup);
            return true;
        } else if (this.bannerRef == null && viewGroup instanceof NoClickGroup) {
            this.bannerRef = new WeakReference<>((NoClickGroup)viewGroup);
            return true;
        } else {
            return false;
        }
    }
}
