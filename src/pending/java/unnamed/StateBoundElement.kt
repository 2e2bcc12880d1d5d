/*
 * A modifier element that binds a StateBoundNode to an owner and a NestedFlingHelper. On update,
 * the node is unhooked from its old helper if that helper points back to it. The node then gets
 * the new helper, or a fresh one when none is given.
 */
package unnamed

internal class StateBoundElement(
    private val owner: StateOwner,
    private val cache: NestedFlingHelper?,
) : ModifierNodeElementBase<StateBoundNode>() {
    override fun create(): StateBoundNode = StateBoundNode(owner, cache)

    override fun update(node: StateBoundNode) {
        node.owner = owner
        val nestedFlingHelper = node.cache
        // Clears the old helper's links only if this node is its parent, so a helper owned by
        // another node is left alone.
        if (nestedFlingHelper.parent === node) {
            nestedFlingHelper.parent = null
            nestedFlingHelper.scope = null
            nestedFlingHelper.scopeProvider = ComposableFunctions.emptyScopeProvider
        }
        if (cache == null) {
            node.cache = NestedFlingHelper()
        } else if (cache !== nestedFlingHelper) {
            node.cache = cache
        }
        // The node is notified only when attached; a detached node gets no call here.
        if (node.isAttached) {
            node.onCacheChanged()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is StateBoundElement) return false
        if (other.owner != owner) return false
        if (other.cache != cache) return false
        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + (cache?.hashCode() ?: 0)
        return result
    }
}
