/*
 * Builds and refreshes a MaxIntrinsicNode set to IntrinsicSize.Max with enforceIncoming on; every
 * instance carries the same settings, so all instances compare equal.
 */
package unnamed

internal class MaxIntrinsicElement : ModifierNodeElement2() {

    override fun create(): ModifierNode {
        val maxIntrinsicNode = MaxIntrinsicNode()
        maxIntrinsicNode.intrinsicSize = IntrinsicSize.Max
        maxIntrinsicNode.enforceIncoming = true
        return maxIntrinsicNode
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is MaxIntrinsicElement

    override fun update(node: ModifierNode) {
        val maxIntrinsicNode = node as MaxIntrinsicNode
        maxIntrinsicNode.intrinsicSize = IntrinsicSize.Max
        maxIntrinsicNode.enforceIncoming = true
    }

    /**
     * Constant, built from the same two values that create and update set.
     */
    override fun hashCode(): Int {
        var result = IntrinsicSize.Max.hashCode()
        result = result * 31 + true.hashCode()
        return result
    }
}
