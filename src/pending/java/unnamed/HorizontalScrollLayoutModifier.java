/*
 * Measures a child that may outgrow its container. When the size reported by measurable.Y reaches
 * the bound from Constraints.h, measure rebuilds the constraints with an Integer.MAX_VALUE limit,
 * measures the child, and reports a size capped back at that bound. Placement is handed to a
 * CompositionLambda that receives the modifier, scope, measured node and capped size. equals,
 * hashCode and toString all cover the same four fields.
 */
package unnamed;

public final class HorizontalScrollLayoutModifier implements LayoutMeasurer {
    public final Arranger scrollerPosition;
    public final int cursorOffset;
    public final TextStyle transformedText;
    public final NoArgAction textLayoutResultProvider;

    public HorizontalScrollLayoutModifier(
            Arranger scrollerPosition,
            int cursorOffset,
            TextStyle transformedText,
            NoArgAction textLayoutResultProvider
    ) {
        super();
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        long resolvedConstraints = constraints;
        int scrollContentSize = measurable.Y(Constraints.g(constraints));
        int scrollContainerSize = Constraints.h(constraints);
        // Example: content of 500 against a bound of 300 is measured under constraints rebuilt
        // with 0 and Integer.MAX_VALUE. Content of 200 keeps the original constraints.
        if (scrollContentSize >= scrollContainerSize) {
            resolvedConstraints = Constraints.a(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        LayoutNode layoutNode = measurable.d(resolvedConstraints);
        // In the example above the node may measure 500 while the layout reports 300. The lambda
        // gets both, so it can place the larger node inside the smaller space.
        int result = Math.min(layoutNode.e, Constraints.h(constraints));
        int height = layoutNode.f;
        CompositionLambda i = new CompositionLambda(this, measureScope, layoutNode, result);
        return measureScope.p0(result, height, EmptyList.e, i);
    }

    @Override
    public final boolean equals(Object otherModifier) {
        if (this != otherModifier) {
            if (otherModifier instanceof HorizontalScrollLayoutModifier) {
                HorizontalScrollLayoutModifier otherModifier1 = (HorizontalScrollLayoutModifier) otherModifier;
                // scrollerPosition is compared by reference, while transformedText and
                // textLayoutResultProvider are compared by value.
                if (scrollerPosition != otherModifier1.scrollerPosition) {
                    return false;
                }
                if (cursorOffset == otherModifier1.cursorOffset && transformedText.equals(otherModifier1.transformedText) && Kotlin.areEqual(textLayoutResultProvider, otherModifier1.textLayoutResultProvider)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = scrollerPosition.hashCode();
        // cursorOffset is mixed into result * 31 through hashCombineInt. Each remaining field's
        // hash is then added with another multiply by 31.
        result = MaterialPalette.hashCombineInt(cursorOffset, result * 31, 31);
        result = (result + transformedText.hashCode()) * 31;
        result += textLayoutResultProvider.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText
                + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}
