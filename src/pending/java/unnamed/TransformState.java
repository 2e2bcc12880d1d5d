/*
 * Mutable transform values: scale 1, camera distance 8, other floats 0, and the origin set to
 * TransformOrigins.DEFAULT during construction.
 */
package unnamed;

public final class TransformState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float top;
    public float left;
    public float right;
    public float bottom;
    public float elevation;
    public long transformOrigin;

    public float cameraDistance = 8.0f;

    public TransformState() {
        int flags = TransformOrigins.FLAGS;
        transformOrigin = TransformOrigins.DEFAULT;
    }
}
