/*
 * Describes a Compose border by width, brush and shape; create builds a BorderNode from them.
 * equals and hashCode use the same three values, and Compose compares elements with them to decide
 * whether update runs at all.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

/**
 * ModifierNodeElement for a BorderNode. Changed parameters are set on the existing node and its
 * draw cache is invalidated; a changed `shape` also invalidates the node itself.
 */
class BorderModifierElement(
    val width: Dp,
    val brush: SolidBrush,
    val shape: Shape
) : ModifierNodeElement<BorderNode>() {
    override fun create() = BorderNode(
        width, brush, shape
    )

    /**
     * Each field is checked on its own, so two changed fields reset drawState twice; prevNode
     * holds the node's old width.
     */
    override fun update(node: BorderNode) {
        val prevNode = node.width
        val prevDrawState = node.drawState
        if (prevNode != width) {
            node.width = width
            prevDrawState.reset()
        }
        if (node.brush != brush) {
            node.brush = brush
            prevDrawState.reset()
        }
        if (node.shape != shape) {
            node.shape = shape
            prevDrawState.reset()
            NodeInvalidator.invalidate(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierElement) return false

        if (width != other.width) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal elements hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }
}
