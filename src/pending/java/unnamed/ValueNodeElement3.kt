/*
 * Modifier element whose create builds a SizedLayoutNode from the callback and whose update always
 * replaces the node's callback.
 */
package unnamed

/**
 * Element that hands its callback to a [SizedLayoutNode].
 */
private class ValueNodeElement3(val value: ActionCallback) :
    ModifierElementBase() {
    override fun create(): ModifierNode = SizedLayoutNode(value)

    override fun update(node: ModifierNode) {
        (node as SizedLayoutNode).callback = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement3) return false

        // Callbacks are compared by identity, so two separate but equivalent callback instances
        // make the elements unequal.
        if (value !== other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
