/*
 * Measure policy with two behaviours chosen by kind. Kind 0 hands a layout direction to its
 * payload and reports an empty 0x0 layout. Any other kind reads a list of rectangles from its
 * lambda, measures each unmarked child to fit its rectangle and pairs it with the rectangle's
 * rounded top-left corner. It then lays out at the maximum constraint size with those placements
 * plus the LayoutIdMarker children, sorted using the payload action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasureAdapter implements NodeAlignment {
    public final int kind;
    public final Object payload;
    public final Object lambdaSource;

    public MeasureAdapter(int kind, Object payload, Object lambdaSource) {
        this.kind = kind;
        this.payload = payload;
        this.lambdaSource = lambdaSource;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        PairValue pairValue;
        switch (this.kind) {
            case 0:
                ((DirectionAware) this.payload).setParentLayoutDirection((LayoutDirection) this.lambdaSource);
                return scope.layout(0, 0, EmptyAlignmentLines.INSTANCE, new SwitchAction(7));
            default:
                // Children whose parent data is a LayoutIdMarker are left out here and gathered
                // below, so rectangle i lines up with the i-th unmarked child.
                ArrayList measurables = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    if (!(((Measurable) item).getParentData() instanceof LayoutIdMarker)) {
                        measurables.add(item);
                    }
                }
                List<FloatQuad> rects = (List) ((NoArgAction) this.lambdaSource).invoke();
                ArrayList placements = null;
                // A null rectangle list leaves placements null; a null rectangle skips its child,
                // which then gets no placement.
                if (rects != null) {
                    placements = new ArrayList(rects.size());
                    int rectCount = rects.size();
                    for (int i = 0; i < rectCount; i++) {

                        FloatQuad floatQuad = rects.get(i);
                        if (floatQuad != null) {
                            float top = floatQuad.top;
                            float left = floatQuad.left;
                            // Max width and height are the floored rectangle sides. Example: left
                            // 10.4 and right 50.9 give a max width of floor(40.5) = 40.
                            MeasuredChild child = ((Measurable) measurables.get(i)).measure(ConstraintFactory.create(0, (int) (float) Math.floor(floatQuad.right - left), 0, (int) (float) Math.floor(floatQuad.bottom - top), 5));
                            int x = Math.round(left);
                            int y = Math.round(top);
                            // Packs x into the high and y into the low 32 bits; the mask keeps a
                            // negative y from overwriting x's bits. Example: x 3, y 7 gives (3 <<
                            // 32) | 7.
                            long yBits = ((long) y) & 4294967295L;
                            pairValue = new PairValue(child, new IntPair2(((long) x) << 32 | yBits));
                        } else {
                            pairValue = null;
                        }
                        if (pairValue != null) {
                            placements.add(pairValue);
                        }
                    }
                }
                // Second pass collects the marked children that were kept out of rectangle
                // placement.
                int markedCapacity = list.size();
                ArrayList markedMeasurables = new ArrayList(markedCapacity);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Object item = list.get(i);
                    if (((Measurable) item).getParentData() instanceof LayoutIdMarker) {
                        markedMeasurables.add(item);
                    }
                }
                // Reports the largest size the constraints allow, not a size derived from the
                // children.
                return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), EmptyAlignmentLines.INSTANCE, new PlacementFactory(11, placements, CompositionKeyGenerator.sortBy(markedMeasurables, (NoArgAction) this.payload)));
        }
    }
}
