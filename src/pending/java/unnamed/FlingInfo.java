/*
 * Immutable value holding a fling's initial velocity, distance and duration, with value-based
 * equality, hashing and string form.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo other = (FlingInfo) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.initialVelocity, other.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, other.distance) != 0) {
            return false;
        }
        return this.duration == other.duration;
    }


    @Override
    public final int hashCode() {
        // Starts from the velocity hash, multiplies by 31 before mixing in the distance, then adds
        // the duration hash. All three fields that equals checks feed the result.
        int result = Float.hashCode(this.initialVelocity);
        result = ComposerInsertion.hashCombineFloat(result * 31, this.distance, 31);
        result = result + Long.hashCode(this.duration);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = ComposerInsertion.concatFloatsAndStrings("FlingInfo(initialVelocity=", this.initialVelocity, ", distance=", this.distance, ", duration=");
        return MaterialPalette.appendLongAndString(sb, this.duration, ")");
    }
}
