/*
 * Immutable path command holding two x/y float pairs, with value equality over all four
 * coordinates.
 */
package unnamed;

public final class SmoothCubicTo extends PathCommand {

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public SmoothCubicTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmoothCubicTo)) {
            return false;
        }
        SmoothCubicTo other = (SmoothCubicTo) o;
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This keeps equals reflexive when a coordinate is NaN.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, other.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds x1, y1 and x2 in order and then adds y2's hash, the same four fields equals
        // checks. Float.hashCode agrees with Float.compare on NaN and on signed zero, so equal
        // commands hash alike.
        int b = ComposerInsertion.hashCombineFloat(ComposerInsertion.hashCombineFloat(Float.hashCode(this.x1) * 31, this.y1, 31), this.x2, 31);
        return Float.hashCode(this.y2) + b;
    }

    @Override
    public final String toString() {
        return ComposerInsertion.builderOf("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
