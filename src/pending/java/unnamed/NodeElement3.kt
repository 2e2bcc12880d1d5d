/*
 * Builds and updates a pointer-input modifier node that carries a state, a row key and a config.
 * create wires a PointerInputNodeImpl to a delegated PointerInputNode, a router from handlers 2
 * and 3, and a SampleChannel from handlers 0 and 1, all bound to the node's state. update reuses
 * the node and rebuilds the router and channel only for a new state instance.
 */
package unnamed

class NodeElement3(
    val state: ModifierState,
    val rowKey: Long,
    val config: ProviderLambda,
) : ModifierNodeElement2() {

    override fun create(): BoundFragment {
        val node = PointerInputNodeImpl()
        node.state = state
        node.rowKey = rowKey
        node.config = config

        val inputNode = PointerInputNode(PointerInputLambda(5, node))
        node.delegateNode(inputNode)
        node.inputNode = inputNode

        val nodeState: ModifierState = node.state
        node.router = PointerEventRouter(PointerHandler(node, 2), PointerHandler(node, 3), nodeState)

        val firstHandler = PointerHandler(node, 0)
        val secondHandler = PointerHandler(node, 1)
        node.channel = SampleChannel(firstHandler, nodeState, secondHandler)

        return node
    }

    override fun update(node: BoundFragment) {
        val inputNode = node as PointerInputNodeImpl
        val oldState = inputNode.state
        val newState = state

        val same = newState === oldState
        inputNode.state = newState
        inputNode.rowKey = rowKey
        inputNode.config = config

        // the handlers depend on the state, so rebuild them only when it changed
        if(!same){
            inputNode.router = PointerEventRouter(PointerHandler(inputNode, 2), PointerHandler(inputNode, 3), newState)
            val firstHandler = PointerHandler(inputNode, 0)
            val secondHandler = PointerHandler(inputNode, 1)
            inputNode.channel = SampleChannel(firstHandler, newState, secondHandler)
        }
        // The input handler is reset on every update, even when only rowKey or config changed.
        inputNode.inputNode.resetHandler()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement3) return false
        // State and config compare by identity, the same test update uses to decide whether
        // handlers are rebuilt.
        if (state !== other.state) return false
        return rowKey == other.rowKey && config === other.config
    }

    override fun hashCode(): Int {
        var result = rowKey.hashCode() * 31
        result = (state.hashCode() + result) * 31
        return config.hashCode() + result
    }
}
