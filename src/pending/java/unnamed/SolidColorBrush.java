/*
 * Applies one fixed color, stored as a packed long, to a paint, folding any extra alpha into the
 * color itself rather than the paint.
 */
package unnamed;

import android.graphics.Shader;

/**
 * 一种提供静态颜色的简单画笔。此颜色可以是完全不透明的，也可以具有固定的 Alpha 透明度 /半透明度。
 *
 */
public final class SolidColorBrush extends BrushBase {

    /** 刷子颜色。 */
    public final long color;

    public SolidColorBrush( final long color ) {
        this.color = color;
    }

    @Override
    public final void applyTo( final float alpha, final long size, final PaintWrapper scope ) {
        // The paint's own alpha is reset to 1 because the requested alpha is baked into the color
        // below instead.
        scope.setAlpha( 1.0F );
        long color = this.color;
        // The color's alpha is scaled by the given alpha, e.g. 0.5 × 0.4 = 0.2; at exactly 1 the
        // color is used unchanged.
        if ( alpha != 1.0F ) {
            final float a = ColorValues.alpha( this.color ) * alpha;
            color = ColorValues.withAlpha( this.color, a );
        }
        scope.setColor( color );
        // A shader left on the paint would be drawn in place of the solid color, so it is cleared.
        if ( ( (Shader) scope.shader ) != null ) {
            scope.setShader( null );
        }
    }

    @Override
    public final boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( ! ( o instanceof SolidColorBrush ) ) {
            return false;
        }
        return ColorValues.areEqual( this.color, ( (SolidColorBrush) o ).color );
    }

    @Override
    public final int hashCode() {
        return Long.hashCode( this.color );
    }

    @Override
    public final String toString() {
        return MaterialPalette.concatThree( "SolidColor(value=", ColorValues.describe( this.color ), ")" );
    }

}
