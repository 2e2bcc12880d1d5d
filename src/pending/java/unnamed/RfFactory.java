/*
 * Shape whose outline wraps the same fixed path every time, whatever the size, layout direction or
 * density.
 */
package unnamed;

public final class RfFactory implements OutlineShape {
    public final PathHandle path;

    public RfFactory(PathHandle path) {
        this.path = path;
    }

    @Override
    public final ShapeOutline createOutline(long size, LayoutDirectionKind layoutDirection, DensityInfo density) {
        return new PathOutline(this.path);
    }
}
