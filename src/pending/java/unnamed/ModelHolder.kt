/*
 * Wraps a suspend block in a ModelNode. e() creates the node and attaches a HandlerNode, and g()
 * swaps in a new block. Equality is the identity of the block.
 */
package unnamed

private class ModelHolder(private val model: suspend (Any?) -> Unit) : gy2<ModelNode>() {

    override fun e(): ModelNode {
        val node = ModelNode()
        node.model = model
        // The delegate reads the current block from the node
        val handler = { node.model }
        val delegate = HandlerNode()
        delegate.handler = handler
        node.attach(delegate)
        return node
    }

    override fun g(node: ModelNode) {
        // The delegate's lambda reads node.model on each call, so it picks up this block without
        // being rebuilt.
        node.model = model
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other is ModelHolder) && (model === other.model))
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }
}
