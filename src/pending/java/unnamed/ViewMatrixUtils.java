/*
 * Static helper that builds, into a caller-supplied matrix, the transform relating a descendant
 * view to a CoordinatorLayout by walking the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal MATRIX_HOLDER = new ThreadLocal();
    public static final ThreadLocal RECT_HOLDER = new ThreadLocal();

    // Builds the matrix from the layout's coordinates down to the view's.
    public static void applyDescendantMatrix(CoordinatorLayout layout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Each step is pre-multiplied, so a point in the view's own coordinates passes through the
        // view's matrix, then its left/top offset, then the parent's scroll, and then the
        // ancestors' steps. The matrix is not reset here, so any earlier content stays as the
        // outermost step.
        if(view.getParent() instanceof View && parent != layout) {
            View parentView = (View)parent;
            applyDescendantMatrix(layout, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        matrix.preTranslate(((float)view.getLeft()), ((float)view.getTop()));
        if(!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
