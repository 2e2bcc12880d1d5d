/*
 * Builds a modifier node from key through factory, and on update gives the existing node a freshly
 * built value in place of its old one.
 */
package unnamed

/**
 * Modifier element whose node is built from [key] through [factory].
 */
internal class ComposeNodeElement(val key: CacheLoader, val factory: AnchorType) :
    ModifierNodeElement<ComposeNodeImpl>() {
    override fun create(): ComposeNodeImpl {
        val composeRoot = factory.a(key)
        return ComposeNodeImpl().apply {
            u = composeRoot
            S0(composeRoot)
        }
    }

    override fun update(node: ComposeNodeImpl) {
        val composeRoot = factory.a(key)
        // The old u goes to T0 before u is replaced and the new value goes to S0, so this order
        // must hold.
        node.T0(node.u)
        node.u = composeRoot
        node.S0(composeRoot)
    }

    /**
     * Compose calls update only when a new element differs from the old one, so these two fields
     * decide when factory runs again.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeNodeElement) return false
        return key == other.key && factory == other.factory
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + factory.hashCode()
    }
}
