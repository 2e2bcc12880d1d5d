/*
 * Composable lambda that redraws a surface with its captured container and content colors,
 * elevation, shape, border, modifier and content. It passes the same arguments every time the
 * composer calls it.
 */
package unnamed;

public final class SurfaceContent implements Function2 {

    public final long containerColor;

    public final long contentColor;

    public final float elevation;

    public final ShapeSpec shapeSpec;

    public final ElementValue borderStroke;

    public final Modifier2 modifier;

    public final ContentLambda content;

    public final int flags;

    public SurfaceContent(long j, long j2, float f, ShapeSpec shapeSpec, ElementValue elementValue, Modifier2 modifier, ContentLambda content, int i) {
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.shapeSpec = shapeSpec;
        this.borderStroke = elementValue;
        this.modifier = modifier;
        this.content = content;
        this.flags = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // The stored flags get bit 0 set and go through updateChangedFlags before being handed to
        // surface as its changed value.
        Surfaces.surface(this.containerColor, this.contentColor, this.elevation, this.shapeSpec, this.borderStroke, this.modifier, this.content, (Composer) obj, FloatLerp.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
