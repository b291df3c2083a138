/*
 * Static helpers that convert between pounds and kilograms, map unit codes to labels, divide
 * values by 100, and split inches into feet and inches.
 */
package weight.tracking;

import kotlin.jvm.internal.Intrinsics;

public final class WeightUnitUtils {

    public static final String unitLabel(int i) {
        return i == 1 ? "kg" : "lbs";
    }

    public static final double kgToLbs(double value) {
        return value * 2.2046226218487757d;
    }

    public static final double lbsToKg(double value) {
        return value * 0.45359237d;
    }

    public static final double lbsToKgFromFloat(float value) {
        return lbsToKg(value);
    }

    public static final double lbsToUnit(int i, double value) {
        // Code 0 returns the value unchanged, 1 converts to kilograms, and any other code gives
        // 0.0; e.g. lbsToUnit(1, 100) is 45.359237.
        return i != 0 ? i != 1 ? 0.0d : lbsToKg(value) : value;
    }

    public static final double toMeters(double value) {
        return value / 100.0d;
    }

    public static final int unitToCode(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$toWeightUnit");
        // Only the exact string "kg" maps to 1; everything else, including "KG", maps to 0.
        return Intrinsics.areEqual(str, "kg") ? 1 : 0;
    }

    /** A height in inches as whole feet and the whole inches left over, e.g. 70.87 gives 5 and 10. */
    public static final kotlin.Pair<Integer, Integer> inchToFtIn(double inches) {
        int feet = (int) (inches / 12.0d);
        return new kotlin.Pair<>(feet, (int) (inches - feet * 12.0d));
    }
}
