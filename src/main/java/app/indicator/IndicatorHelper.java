/*
 * Tracks per-index selection and scroll progress for a strip of pager titles, and forwards each
 * change to the matching IPagerTitleView in the host's title container. The host is cast to
 * CommonNavigator. Its scroll view and stored positions let the deselection path also scroll the
 * strip. The two scroll methods share scrollProgress and filter updates with currentIndex,
 * pendingIndex, scrollState and followTouch.
 */
package app.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class IndicatorHelper {
    public final SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * Holds progress per index on one scale, where 1.0 means fully entered. onPageScrolled stores
     * the entering fraction, and onScrollProgress stores one minus the leaving fraction, so
     * leaving by 0.25 records 0.75.
     */
    public final SparseArray<Float> scrollProgress = new SparseArray<>();

    public boolean followTouch;
    public int scrollState;
    public int currentIndex;
    public int pendingIndex;
    public float lastPositionOffset;
    public int previousIndex;
    /**
     * Must be a CommonNavigator when non-null, since every method casts it. With a null host only
     * the state arrays change.
     */
    public HelperHost host;

    /**
     * Notifies the title view at the same child index if it is an IPagerTitleView. The index is
     * recorded as selected even when there is no host or view.
     */
    public final void onSelected(int target) {
        if (host != null) {
            ViewGroup container = ((CommonNavigator) host).titleContainer;

            if (container != null) {
                View view = container.getChildAt(target);

                if (view instanceof IPagerTitleView) {
                    IPagerTitleView underflow = (IPagerTitleView) view;
                    underflow.onSelected();
                }
            }
        }

        selectedStates.put(target, true);
    }

    /**
     * After notifying the title view, scrolls the strip to bring the position at target into view.
     * The scroll is skipped when tabs are fixed, skipScroll is set or there is no scroll view.
     */
    public final void onDeselected(int target) {
        if (host != null) {
            CommonNavigator underflow = (CommonNavigator) host;
            ViewGroup container = underflow.titleContainer;

            if (container != null) {
                View view = container.getChildAt(target);

                if (view instanceof IPagerTitleView) {
                    IPagerTitleView sub = (IPagerTitleView) view;
                    sub.onDeselected();
                }

                if (!underflow.fixedTabs && !underflow.skipScroll && underflow.scrollView != null) {
                    ArrayList<PositionData> bridge = underflow.positions;
                    int amount = bridge.size();

                    if (amount > 0) {
                        // Clamps to the last stored position, so target 7 with 5 positions uses
                        // position 4.
                        int offset = Math.min(bridge.size() - 1, target);
                        PositionData subclass = bridge.get(offset);

                        // Centering example: left 100 and right 201 give 50 + 100 = 150. With a
                        // 400-pixel scroll view and pivotFraction 0.5 this becomes 150 - 200 =
                        // -50, cast to int for the scroll call.
                        if (underflow.centerSelected) {
                            // Integer half-width, then shifted by the pivot share of the scroll view's width.
                            float skip = (subclass.right - subclass.left) / 2 + subclass.left - underflow.scrollView.getWidth() * underflow.pivotFraction;
                            if (underflow.smoothScroll) {
                                underflow.scrollView.smoothScrollTo((int) skip, 0);
                            } else {
                                underflow.scrollView.scrollTo((int) skip, 0);
                            }
                        } else if (underflow.scrollView.getScrollX() > subclass.left) {
                            if (underflow.smoothScroll) {
                                underflow.scrollView.smoothScrollTo(subclass.left, 0);
                            } else {
                                underflow.scrollView.scrollTo(subclass.left, 0);
                            }
                        } else if (underflow.scrollView.getScrollX() + underflow.getWidth() < subclass.right) {
                            if (underflow.smoothScroll) {
                                underflow.scrollView.smoothScrollTo(subclass.right - underflow.getWidth(), 0);
                            } else {
                                underflow.scrollView.scrollTo(subclass.right - underflow.getWidth(), 0);
                            }
                        }
                    }
                }
            }
        }

        selectedStates.put(target, false);
    }

    /**
     * Unless followTouch, a pending index or scrollState 1 admits the update, only an index next
     * to currentIndex whose stored progress is not 1.0 passes, or any index when outcome is true.
     * With currentIndex 3, index 5 is dropped, and an index never stored reads as 0.0.
     */
    public final void onPageScrolled(float position, int target, boolean forward, boolean outcome) {
        if (!followTouch && target != pendingIndex && scrollState != 1) {
            if ((target != currentIndex - 1 && target != currentIndex + 1 || scrollProgress.get(target, 0.0f) == 1.0f) && !outcome) {
                return;
            }
        }

        if (host != null) {
            ViewGroup offset = ((CommonNavigator) host).titleContainer;

            if (offset != null) {
                View view = offset.getChildAt(target);

                if (view instanceof IPagerTitleView) {
                    IPagerTitleView enhanced = (IPagerTitleView) view;
                    enhanced.onEnter(position, forward);
                }
            }
        }

        scrollProgress.put(target, position);
    }

    /**
     * Passes leaving progress only for the current index, while following touch, when scrollState
     * is 1 or when enabled is true. Any other call changes nothing.
     */
    public final void onScrollProgress(float residual, int target, boolean condition, boolean enabled) {
        if (followTouch || target == currentIndex || scrollState == 1 || enabled) {
            if (host != null) {
                ViewGroup container = ((CommonNavigator) host).titleContainer;

                if (container != null) {
                    View view = container.getChildAt(target);

                    if (view instanceof IPagerTitleView) {
                        IPagerTitleView param = (IPagerTitleView) view;
                        param.onLeave(residual, condition);
                    }
                }
            }

            scrollProgress.put(target, 1.0f - residual);
        }
    }

    public interface HelperHost {
    }
}
