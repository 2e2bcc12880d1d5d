/*
 * Supplies four-corner shapes. DEFAULT_CORNERS shares one PercentCornerSize of 50 across every
 * corner, and ofRadius shares one FixedCornerSize of the given radius across all four corners.
 */
package unnamed;

public abstract class RoundedShapes {
    public static final CornerShapes DEFAULT_CORNERS;

    static {
        PercentCornerSize cornerSize = new PercentCornerSize(50f);
        DEFAULT_CORNERS = new CornerShapes(cornerSize, cornerSize, cornerSize, cornerSize);
    }

    public static final CornerShapes ofRadius(float radius) {
        FixedCornerSize cornerSize = new FixedCornerSize(radius);
        return new CornerShapes(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
