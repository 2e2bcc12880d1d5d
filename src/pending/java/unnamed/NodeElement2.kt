/*
 * Creates NodeImpl nodes from an ElementValue; equality and hash depend on the value alone.
 */
package unnamed

private class NodeElement2(
    val value: ElementValue,
) : ModifierNodeElement2<BoundFragment>() {

    override fun create(): BoundFragment = NodeImpl(value)
    override fun hashCode() = value.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement2) return false
        return other.value == value
    }

    /**
     * Writes and invalidates only when the value differs; the cast throws for a node of any other
     * type.
     */
    override fun update(node: BoundFragment) {
        node as NodeImpl
        val value = value
        if (value != node.elementValue) {
            node.elementValue = value
            node.invalidate()
        }
    }
}
