/*
 * Appends an elliptical arc to a path in a local coordinate space: the path is mapped back through
 * the inverse of the given matrix, the arc is added from the stored bounds and angles, and the
 * path is then mapped forward through the same matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShapePath extends PathTransform {
    public static final RectF TMP_RECT = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float startAngle;
    public float sweepAngle;
    public final float top;

    public ArcShapePath(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformPath(Matrix m, Path p) {
        // The inverse is written into the inherited matrix field, so that field is overwritten on
        // every call.
        Matrix inverse = this.matrix;
        m.invert(inverse);
        p.transform(inverse);
        float left = this.left;
        float top = this.top;
        // One static rectangle is shared by all instances and reset on each call.
        RectF tmp = TMP_RECT;
        tmp.set(left, top, this.right, this.bottom);
        // forceMoveTo is false, so a line joins the path's current point to the arc start when
        // they differ.
        p.arcTo(tmp, this.startAngle, this.sweepAngle, false);
        p.transform(m);
    }
}
