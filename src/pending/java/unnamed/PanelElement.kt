/*
 * A modifier element that holds a panel's settings. create builds a new PanelNode from them, and
 * update pushes them into an existing node. The third argument is always false and the fifth
 * always null in both paths. equals compares shape and content by identity and the other fields
 * with ==. hashCode hashes the same fields plus the constant false.
 */
package unnamed

/**
 * Element that creates and updates a [PanelNode].
 */
private class PanelElement(
    val shape: PanelShape,
    val windowInsetsController: PanelWindowInsetsController?,
    val alignment: PanelAlignment?,
    val draggable: Boolean,
    val panelSize: PanelSize,
    val content: () -> Unit,
) : ModifierElementBase<PanelNode>() {
    override fun create(): PanelNode {
        PanelNode(
            windowInsetsController,
            alignment,
            false,
            draggable,
            null,
            panelSize,
            content
        ).apply {
            this.shape = this@PanelElement.shape
        }.let {
            return it
        }
    }

    override fun update(node: PanelNode) {
        // Only a different shape instance, compared by identity, invalidates semantics. The other
        // settings are passed to node.update on every call.
        if (node.shape !== shape) {
            node.shape = shape
            invalidateSemantics(node)
        }
        node.update(
            windowInsetsController,
            alignment,
            false,
            draggable,
            null,
            panelSize,
            content
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means an instance of any subclass is never equal to this element.
        if (other == null || javaClass != other.javaClass) return false
        other as PanelElement
        return shape === other.shape &&
            windowInsetsController == other.windowInsetsController &&
            alignment == other.alignment &&
            draggable == other.draggable &&
            panelSize == other.panelSize &&
            content === other.content
    }

    override fun hashCode(): Int {
        // Equal elements always get the same hash. Identical shape and content instances hash
        // alike, and the remaining fields are compared with == in equals, so they also hash alike.
        var result = shape.hashCode()
        result = 31 * result + (windowInsetsController?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        result = 31 * result + draggable.hashCode()
        result = 31 * result + panelSize.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
