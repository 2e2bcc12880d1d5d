/*
 * Immutable pair of display density and font scale, exposed through MeasureScope, with value
 * equality over both fields.
 */
package unnamed;

public final class DensityScale implements MeasureScope {

    public final float density;
    public final float fontScale;

    public DensityScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DensityScale)) {
            return false;
        } else {
            DensityScale that = (DensityScale) other;
            // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, which agrees with Float.hashCode.
            if (Float.compare(this.density, that.density) != 0) {
                return false;
            } else {
                return Float.compare(this.fontScale, that.fontScale) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        int densityHash = Float.hashCode(this.density);
        int fontScaleHash = Float.hashCode(this.fontScale);
        // Combines the two field hashes with multiplier 31, so equal objects always hash alike.
        return densityHash * 31 + fontScaleHash;
    }

    @Override
    public final String toString() {
        // The printed class name is DensityImpl, not DensityScale.
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
