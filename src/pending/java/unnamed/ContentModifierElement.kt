/*
 * Modifier element that wraps content in a BoundFragment with a new DrawNode; update replaces the
 * content and resets the node. Equality uses content identity, so a new Action instance counts as
 * a change.
 */
package unnamed

private class ContentModifierElement(
    val content: Action,
) : ModifierNodeElement2<BoundFragment>() {
    override fun create(): BoundFragment = BoundFragment(
        tag = DrawNode(),
        painter = content
    )

    override fun update(node: BoundFragment) {
        node.painter = content
        node.reset()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentModifierElement) return false
        return content === other.content
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
