/*
 * Corner size as a percentage, checked to lie in 0 to 100 and applied to the value minDimension
 * reads from the packed size.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizing {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (percent < 0.0f || percent > 100.0f) {
            Checks.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float calculateSize(long size, ScreenDensity density) {
        // With minDimension 80 and percent 25, the size is 80 times 0.25, which is 20.
        return (PackedFloatsAlt.minDimension(size) * (this.percent / 100.0f));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PercentCornerSize)) return false;
        // Float.compare makes 0.0 and -0.0 unequal, which matches Float.hashCode.
        return Float.compare(this.percent, ((PercentCornerSize) o).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
