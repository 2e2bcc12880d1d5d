/*
 * Value object holding two relative offset pairs, (dx1, dy1) and (dx2, dy2), and passing 2 to the
 * zl3 superclass. Equality, hashing and toString all use the four floats.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends zl3 {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    /**
     * The fourth argument, named y2, is stored as dy2.
     */
    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float y2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.dx1, relativeReflectiveCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeReflectiveCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeReflectiveCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeReflectiveCurveTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // The running hash starts from dx1's hash times 31 and passes through ComposerInsertion.b
        // with dy1 and then dx2, each with 31. dy2's hash is added last, so the order of the
        // fields matters.
        return Float.hashCode(this.dy2) + ComposerInsertion.b(ComposerInsertion.b(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        return ComposerInsertion.k("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=")
                .append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }
}
