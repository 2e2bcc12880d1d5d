/*
 * Measures children stacked at one position. Mode 0 sizes the layout to the largest child within
 * the constraints, and every other mode throws when asked to measure. The message string goes to
 * the base class, and UNDEFINED_INTRINSICS is the shared mode-0 instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChildrenMeasurePolicy
        extends LayoutPolicyBase {

    public static final ChildrenMeasurePolicy UNDEFINED_INTRINSICS;

    public final int mode;

    public ChildrenMeasurePolicy(String string, int mode) {
        super(string);
        this.mode = mode;
    }

    @Override
    public final MeasureResult measure(
            MeasureScope measureScope,
            List measurables,
            long constraints
    ) {

        switch (mode) {
            case 0: {
                int size = measurables.size();
                EmptyList emptyList = EmptyList.INSTANCE;
                // With no children, the layout takes the minimum width and height the constraints
                // allow.
                if (size == 0) {
                    return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), emptyList, new SwitchAction(7));
                }
                // Each of several children is measured with the full constraints, and the layout
                // takes the largest width and height, then clamps them. For example, children of
                // 40x30 and 60x10 give 60x30 before clamping.
                if (size != 1) {
                    List arrayList = new ArrayList(measurables.size());
                    int size2 = measurables.size();
                    int maxWidth = 0;
                    int maxHeight = 0;
                    for (int i = 0; i < size2; i++) {
                        LayoutNode placeable = ((Measurable) measurables.get(i)).measure(constraints);
                        maxWidth = Math.max(placeable.width, maxWidth);
                        maxHeight = Math.max(placeable.height, maxHeight);
                        arrayList.add(placeable);
                    }
                    return measureScope.layout(ConstraintFactory.constrainWidth(maxWidth, constraints), ConstraintFactory.constrainHeight(maxHeight, constraints), emptyList, new ListPlacement(4, arrayList));
                }
                // A single child skips the list and loop, and the layout takes its own size,
                // clamped to the constraints.
                LayoutNode placeable = ((Measurable) measurables.get(0)).measure(constraints);
                return measureScope.layout(ConstraintFactory.constrainWidth(placeable.width, constraints), ConstraintFactory.constrainHeight(placeable.height, constraints), emptyList, new PlacementAction(placeable, 8));
            }
            default: {
                throw new IllegalStateException("Undefined measure and it is required");
            }
        }
    }

    static {
        UNDEFINED_INTRINSICS = new ChildrenMeasurePolicy("Undefined intrinsics block and it is required", 0);
    }
}
