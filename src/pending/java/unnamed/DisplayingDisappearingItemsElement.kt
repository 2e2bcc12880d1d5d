/*
 * Hands a LayoutRefs animator to a DisplayingDisappearingItemsNode on creation and swaps it on
 * update; element equality and hashing depend on the animator alone.
 */
package unnamed

internal class DisplayingDisappearingItemsElement(
    val animator: LayoutRefs,
) : ModifierElementBase() {

    override fun create(): ModifierNode {
        val node = DisplayingDisappearingItemsNode()
        node.animator = this.animator
        return node
    }

    override fun update(node: ModifierNode) {
        val itemsNode = node as DisplayingDisappearingItemsNode
        // A detached node keeps its old animator; when attached, the outgoing one is reset and its
        // pending cleared before the new one is installed.
        if (itemsNode.animator != animator && itemsNode.node.isAttached) {
            val previous = itemsNode.animator
            previous.reset()
            previous.pending = null
            itemsNode.animator = animator
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement) return false
        return this.animator == other.animator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=$animator)"
    }
}
