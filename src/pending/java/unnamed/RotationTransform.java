/*
 * Draws a corner with the path builder: it resets the builder with size times scale, 180 and 90,
 * then draws one line.
 */
package unnamed;

public final class RotationTransform extends ModifierHelper {
    @Override
    public final void drawCorner(PathBuilder builder, float scale, float size) {
        builder.reset(size * scale, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0d));
        double d = size;
        double d2 = scale;
        // Because sin 90° is 1 and sin 0° is 0, the line ends at (size*scale, 0); size 4 and scale
        // 2 give (8, 0).
        builder.lineTo((float) (sin * d * d2), (float) (Math.sin(Math.toRadians(0.0d)) * d * d2));
    }
}
