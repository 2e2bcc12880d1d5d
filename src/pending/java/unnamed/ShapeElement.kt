/*
 * A modifier element that clips to a given shape. Both create and update set the shape and force
 * enabled to true, and two elements are equal whenever their shapes are equal.
 */
package unnamed

/**
 * Element that creates and updates a [ClipNode].
 */
class ShapeElement(val shape: ShapeValue) : ModifierElementBase<ClipNode>() {
    override fun create(): ClipNode {
        return ClipNode().apply {
            shape = this@ShapeElement.shape
            enabled = true
        }
    }

    override fun update(node: ClipNode) {
        node.shape = shape
        node.enabled = true
    }

    override fun equals(other: Any?): Boolean {
        return other is ShapeElement && shape == other.shape
    }

    /**
     * The constants false and true always add the same amount, so the hash changes only with the
     * shape, in line with equals.
     */
    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
