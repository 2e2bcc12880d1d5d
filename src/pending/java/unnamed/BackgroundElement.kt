/*
 * Describes a background made of a colour, an optional brush, an alpha and a shape. create builds
 * a BackgroundNode with these values, and update copies them onto an existing node. equals and
 * hashCode cover the same four fields, so equal elements also hash alike.
 */
package unnamed

internal class BackgroundElement(
    val color: Long = ColorValues.defaultColor,
    brush: ColorBrush? = null,
    val shape: TextStyleSource
) : ModifierElementBase() {

    val brush: Brush? = brush
    /**
     * Always 1.0; no constructor parameter sets it.
     */
    val alpha: Float = 1.0f

    override fun create(): ModifierNode {
        return BackgroundNode().apply {
            fillColor = color
            fillBrush = brush
            fillAlpha = alpha
            fillShape = shape
            // two packed NaN floats
            lastSize = 9205357640488583168L
        }
    }

    override fun update(node: ModifierNode) {
        (node as BackgroundNode).apply {
            fillColor = color
            fillBrush = brush
            fillAlpha = alpha
            // Semantics are invalidated only when the shape actually changes, while colour, brush
            // and alpha changes only trigger a redraw.
            if (fillShape != shape) {
                fillShape = shape
                QueueSongHelper.invalidateSemantics(this)
            }
            Coroutines.redraw(this)
        }
    }

    override fun hashCode(): Int {
        return ((this.color.hashCode() * 31) +
                (brush?.hashCode() ?: 0)).let { base ->
            shape.hashCode() + CompositionHelper.hashFloat(base * 31, alpha, 31)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Colours are compared with ColorValues.sameColor rather than with ==.
        if (other !is BackgroundElement) return false
        return ColorValues.sameColor(color, other.color) &&
                brush == other.brush &&
                alpha == other.alpha &&
                shape == other.shape
    }

}
