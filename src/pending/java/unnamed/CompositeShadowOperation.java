/*
 * Draws a group of shadow operations in list order. Each child gets the group's own matrix rather
 * than the one passed to draw, so all children share one transform. Every element must be a
 * ShadowOperation, or the cast fails while drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeShadowOperation extends ShadowOperation {

    public final ArrayList children;

    public final Matrix matrix;

    public CompositeShadowOperation(ArrayList arrayList, Matrix matrix) {
        super();
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ToolbarStyler styler, int i, Canvas canvas) {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object child = arrayList.get(index);
            index++;
            ((ShadowOperation) child).draw(this.matrix, styler, i, canvas);
        }
    }
}
