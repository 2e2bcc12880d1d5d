/*
 * Mutable holder of layout fields, including a RecyclerView and two position predicates; all
 * fields are public and stay at zero, false or null until callers set them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutState {
    public int anchorPosition;
    public PositionPredicate endRange;
    public ViewInsets insets;
    public androidx.recyclerview.widget.g layoutHelper;
    public int itemCount;
    public boolean needsLayout;
    public RecyclerView recyclerView;
    public int scrollOffset;
    public PositionPredicate startRange;
    public int totalSize;
    public int visibleSize;

    public LayoutState() {
        super();
    }
}
