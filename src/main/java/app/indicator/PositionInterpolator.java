/*
 * Returns the title position for an index, and builds one past either end of the list when the
 * index is out of range.
 */
package app.indicator;

import android.annotation.TargetApi;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

@TargetApi(11)
public final class PositionInterpolator {
    // Indices outside the list are extrapolated from the nearest edge position in steps of its width.
    public static PositionData interpolate(int target, List<PositionData> positions) {
        // An in-range index returns the stored object itself rather than a copy. The list must not
        // be empty, because both fallbacks read an element from it.
        if (target >= 0 && target <= positions.size() - 1) {
            return positions.get(target);
        }

        PositionData result = new PositionData();

        int reference;

        if (target < 0) {
            reference = 0;
        } else {
            reference = positions.size() - 1;
            // Example: with 3 positions and the last spanning 200 to 300, index 4 becomes step 2,
            // giving left 400 and right 500. Index -1 shifts the first position left by one width.
            target = target - positions.size() + 1;
        }

        PositionData refPos = positions.get(reference);

        result.left = refPos.left + (refPos.right - refPos.left) * target;
        result.top = refPos.top;
        result.right = refPos.right + (refPos.right - refPos.left) * target;
        result.contentLeft = refPos.contentLeft + (refPos.right - refPos.left) * target;
        result.contentRight = refPos.contentRight + (refPos.right - refPos.left) * target;

        return result;
    }
}
