/*
 * Builds a measured grid item for one index. It combines the item source's key and content type,
 * the cached items for that index and constraints, and the factory's span count, spacing, padding
 * and layout refs. measurePolicy and measureScope are set from the same scope argument.
 */
package unnamed;

import java.util.List;

public final class MeasuredItemFactory extends AbstractBackupHandler {
    public final GridMeasureScope measurePolicy;
    public final SpanLayoutInfo lookaheadScope;
    public final int spanCount;
    public final int spacing;
    public final long contentPadding;
    public final LazyItemSource itemProvider;
    public final GridMeasureScope measureScope;
    public final int index;

    public MeasuredItemFactory(LazyItemSource itemSource, GridMeasureScope scope, int index, SpanLayoutInfo layoutInfo, int spanCount, int spacing, long contentPadding) {
        super(3);
        this.measurePolicy = scope;
        this.lookaheadScope = layoutInfo;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.contentPadding = contentPadding;
        this.itemProvider = itemSource;
        this.measureScope = scope;
        this.index = index;
    }

    /**
     * The main-axis size, layout direction, lane and span are the per-call inputs. Everything else
     * comes from fields fixed at construction.
     */
    public final MeasuredGridItem measureItem(int i, long constraints, int lane, int span, int crossAxisOffset) {
        LazyItemSource source = this.itemProvider;
        Object key = source.getKey(i);
        Object contentType = source.items.getContentType(i);
        GridMeasureScope scope = this.measureScope;
        List filtered = this.getCachedItems(scope, i, constraints);

        int mainAxisSize;

        // Takes wi0.j when wi0.f holds. Otherwise wi0.e must hold, or Requirements.fail reports
        // "does not have fixed height", and wi0.i supplies the size.
        if (wi0.f(constraints)) {
            mainAxisSize = wi0.j(constraints);
        } else {
            if (!wi0.e(constraints)) {
                Requirements.fail("does not have fixed height");
            }
            mainAxisSize = wi0.i(constraints);
        }

        ba2 layoutDirection = this.measurePolicy.layoutScope.getLayoutDirection();

        SpanLayoutInfo layoutInfo = this.lookaheadScope;

        LayoutRefs layoutRefs = layoutInfo.layoutRefs;

        int spacing = this.spacing;

        long padding = this.contentPadding;

        int spans = this.spanCount;

        MeasuredGridItem thisB = new MeasuredGridItem(i, key, mainAxisSize, crossAxisOffset, layoutDirection, spans, spacing, filtered, padding, contentType, layoutRefs, constraints, lane, span);

        return thisB;
    }
}
