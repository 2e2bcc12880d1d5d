/*
 * Modifier element that builds an OffsetListNode from its target function and stores the target as
 * the node's source on update; equality and hash follow the target's identity.
 */
package unnamed

internal class ListNodeElement(val target: (Any?, Any?) -> Any?): ModifierNodeElement2() {
    override fun create(): BoundFragment = OffsetListNode(target)

    override fun update(node: BoundFragment) {
        (node as OffsetListNode).source = target
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other is ListNodeElement && this.target === other.target) { return true }
        return false
    }
}
