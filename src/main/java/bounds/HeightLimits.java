package bounds;

/** The lowest and highest value a picker offers, in kg or cm. */
public final class HeightLimits {
    public final int lower;
    public final int upper;

    public HeightLimits(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
