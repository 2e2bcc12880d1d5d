/*
 * Records line operations in pathOps and join and arc operations in arcOps while tracking the
 * current point and heading angle; applyTo replays only pathOps into a Path. A new builder starts
 * at (0, 0) facing 270 degrees.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList pathOps = new ArrayList<>();
    public final ArrayList arcOps = new ArrayList<>();
    public float originX;
    public float x;
    public float y;
    public float angle;
    public float endAngle;

    public PathBuilder() {
        this.reset(0.0F, 270.0F, 0.0F);
    }

    /**
     * Restarts at (0, originX) facing startAngle and clears both lists. endAngle is start plus
     * sweep reduced modulo 360; for example, 270 plus 180 gives 90.
     */
    public final void reset(float originX, float startAngle, float sweepAngle) {
        this.originX = originX;
        this.x = 0.0F;
        this.y = originX;
        angle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360.0F;
        pathOps.clear();
        arcOps.clear();
    }

    public final void lineTo(float targetX, float targetY) {
        InvertibleLinePath lineOperation;
        lineOperation = new InvertibleLinePath();
        lineOperation.targetX = targetX;
        lineOperation.targetY = targetY;
        pathOps.add(lineOperation);

        // The join is built from the previous point, so its angle is the heading toward the new
        // target; the turn arc is recorded before the join, and only then does the current point
        // move.
        JoinOperation arcOperation = new JoinOperation(lineOperation, x, y);
        float startAngle = arcOperation.computeAngle() + 270.0F;
        float endAngle = arcOperation.computeAngle() + 270.0F;
        this.rotateTo(startAngle);
        arcOps.add(arcOperation);
        this.angle = endAngle;
        this.x = targetX;
        this.y = targetY;
    }

    public final void rotateTo(float targetAngle) {
        if (angle != targetAngle) {
            // The turn is measured forward in 0..360; for example, going from 350 to 10 gives (10
            // - 350 + 360) % 360 = 20. Turns over 180 add no arc and leave angle unchanged.
            float sweep = (targetAngle - angle + 360.0F) % 360.0F;
            if (sweep > 180.0F) {
                return;
            }
            ArcShapePath arc = new ArcShapePath(x, y, x, y);
            arc.startAngle = angle;
            arc.sweepAngle = sweep;
            ArcOperation arcOperation = new ArcOperation(arc);
            arcOps.add(arcOperation);
            angle = targetAngle;
        }
    }

    /**
     * Only pathOps are replayed, in insertion order; arcOps are not applied here.
     */
    public final void applyTo(Matrix matrix, Path path) {
        int index = 0;

        for (int size = this.pathOps.size(); index < size; ++index) {
            ((PathTransform) this.pathOps.get(index)).transformPath(matrix, path);
        }
    }
}
