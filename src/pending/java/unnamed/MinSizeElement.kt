/*
 * A modifier element whose update adjusts the size to the node's layout direction, then pushes the
 * result to the node and to its state. Equality depends on the size alone.
 */
package unnamed

class MinSizeElement(val size: ItemSize) : ModifierNodeElementBase<MinSizeNode>() {
    override fun create(): MinSizeNode = MinSizeNode(size)

    override fun update(node: MinSizeNode) {
        val layoutDirection = node.requireLayoutNode().layoutDirection
        val coercedSize = size.coerceIn(layoutDirection)
        node.setSize(coercedSize, node.readLocal(SizeKeys.localSizeConfig))
        // The state must already be set on the node, or a requirement failure is thrown with this
        // message.
        val state = requireNotNull(node.state) { "Min size state is not set." }
        state.update(size = coercedSize)
        node.invalidateSize()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeElement) return false
        return size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
