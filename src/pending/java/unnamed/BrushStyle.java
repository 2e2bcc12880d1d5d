/*
 * An immutable pair of a brush and an alpha that acts as a style whose colour comes from the
 * brush. Two instances are equal when both fields match.
 */
package unnamed;

public final class BrushStyle implements StyleBase {

    public final Brush value;
    public final float alpha;

    public BrushStyle(Brush brush, float f) {
        this.value = brush;
        this.alpha = f;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getPackedColor() {
        // A brush style has no single solid colour, so the packed colour is always the unspecified
        // sentinel.
        int i = ColorValues.UNSPECIFIED_SPACE;
        return ColorValues.UNSPECIFIED;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode in hashCode.
        if (ArrayUtils.areEqual(this.value, brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is value.hashCode() * 31 plus the hash of alpha. A null brush throws here.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final BrushBase toBrush() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }
}
