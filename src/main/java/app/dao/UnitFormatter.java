package app.dao;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Volumes are stored in ml; they are shown in the unit chosen in UserPreferences.unitsCapacity (the order of
 * DefaultDataSeeder.volumeUnitNames: US oz, UK oz, ml, L). The oz factors are the ones the amount listeners use to
 * convert back (33.8 US fl oz and 35.2 UK fl oz per litre).
 */
public final class UnitFormatter {

    public enum UnitType {
        US_OZ(0, 0.0338), UK_OZ(1, 0.0352), ML(2, 1.0), L(3, 0.001);

        public final int value;
        /** The unit's number as the amount listeners read it: the same as value. */
        public final int id;
        public final double perMl;

        UnitType(int value, double perMl) {
            this.value = value;
            this.id = value;
            this.perMl = perMl;
        }

        public static UnitType of(int value) {
            for (UnitType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return ML;
        }
    }

    public static UnitType current() {
        return UnitType.of(UserPreferences.INSTANCE.getUnitsCapacity());
    }

    /** An amount in ml, in the current unit. */
    public static double toRatio(double ml) {
        return ml * current().perMl;
    }

    /** An amount entered in the current unit, in whole ml. */
    public static int toAmount(double shown) {
        return (int) Math.round(shown / current().perMl);
    }

    /** An amount in ml as a number in the current unit, without its label: whole ml, two decimals of L, one of oz. */
    public static String formatNumber(long ml) {
        UnitType type = current();
        String pattern = type == UnitType.ML ? "0" : type == UnitType.L ? "0.##" : "0.#";
        return new DecimalFormat(pattern).format(ml * type.perMl);
    }

    public static String unitName(Context context) {
        return DefaultDataSeeder.volumeUnitNames(context)[current().value];
    }

    /** An amount in ml with the current unit's label, e.g. "250 ml" or "8.5 US oz". */
    public static String formatAmount(Context context, long ml) {
        return formatNumber(ml) + " " + unitName(context);
    }

    /** The same as formatAmount, under the name that Today and the drink chooser call. */
    public static String formatVolume(Context context, long ml) {
        return formatAmount(context, ml);
    }

    /** The daily goal with the current unit's label. */
    public static String goalText(Context context) {
        return formatAmount(context, UserPreferences.INSTANCE.getDailyGoal());
    }
}
