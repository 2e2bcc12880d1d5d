/*
 * An immutable value type for a relative quadratic path segment, holding two offset pairs. equals,
 * hashCode and toString each work through the four floats in declaration order, which keeps them
 * consistent with each other.
 */
package unnamed;

public final class RelativeQuadTo extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.x1 = dx1;
        this.y1 = dy1;
        this.x2 = dx2;
        this.y2 = dy2;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeQuadTo)) return false;
        RelativeQuadTo o = (RelativeQuadTo) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f.
        if (Float.compare(this.x1, o.x1) != 0) return false;
        if (Float.compare(this.y1, o.y1) != 0) return false;
        if (Float.compare(this.x2, o.x2) != 0) return false;
        if (Float.compare(this.y2, o.y2) != 0) return false;
        return true;
    }

    public final int hashCode() {
        // Float.hashCode is built on the same bit pattern that Float.compare tests, so two
        // segments that are equal here also get equal hash codes.
        int base = Float.hashCode(this.x1);
        float f1 = this.y1;
        int result = CompositionHelper.mixHash(base * 31, f1, 31);
        int j = CompositionHelper.mixHash(result, this.x2, 31);
        return j + Float.hashCode(this.y2);
    }

    public final String toString() {
        String s1 = "RelativeQuadTo(dx1=";
        String s2 = ", dy1=";
        float f1 = this.x1;
        float f2 = this.y1;
        String s3 = ", dx2=";
        float f3 = this.x2;
        String s4 = ", dy2=";
        float f4 = this.y2;
        String str = ")";
        // The text labels the fields dx1, dy1, dx2 and dy2, which are the constructor's parameter
        // names and not the field names.
        String text = CompositionHelper.startString(s1, f1, s2, f2, s3).append(f3).append(s4).append(f4).append(str).toString();
        return text;
    }
}
