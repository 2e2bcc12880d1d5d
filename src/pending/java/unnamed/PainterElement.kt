/*
 * Modifier element that carries a painter and its drawing options into a PainterNode: create
 * builds a node from them, and update copies them onto an existing one. sizeToIntrinsics is always
 * true, and equals, hashCode and toString treat it as a constant. Updates always redraw but
 * remeasure only when the size may change.
 */
package unnamed

private class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) : ModifierNodeElement2<PainterNode>() {
    override fun create(): PainterNode {
        val node = PainterNode()
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: PainterNode) {
        // Must be computed before the painter is replaced, because it compares the old and new
        // intrinsic sizes; e.g. going from 24x24 to 48x48 remeasures, while a new alpha alone only
        // redraws.
        val smartInvalidate = !node.sizeToIntrinsics ||
            node.painter.intrinsicSize != painter.intrinsicSize
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter

        // Only notify the layout system of a size invalidation
        // if the intrinsic size has changed; the redraw is always requested
        if (smartInvalidate) {
            invalidateMeasurement(node)
        }
        invalidateDraw(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false
        return painter == other.painter &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0 &&
            colorFilter == other.colorFilter
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PainterElement(" +
        "painter=$painter, " +
        "sizeToIntrinsics=${true}, " +
        "alignment=$alignment, " +
        "contentScale=$contentScale, " +
        "alpha=$alpha, " +
        "colorFilter=$colorFilter)"
}
