/*
 * Wraps a ListenerHost so that the CallbackBindingFragment nodes it creates can be re-pointed at
 * it; equals compares the handle by reference.
 */
package unnamed

private class HandleHolder(val handle: ListenerHost) : gy2() {
    override fun e(): ay2 = CallbackBindingFragment(handle)

    /**
     * Replaces the node's registry and, if the node is already bound, registers its callback with
     * the new handle.
     */
    override fun g(node: ay2) = node.let { aye ->
        aye as CallbackBindingFragment
        aye.registry = handle
        if (aye.isBound) aye.registry.register(aye.callback)
    }


    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is HandleHolder && handle === other.handle)
    }
}
