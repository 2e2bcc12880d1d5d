/*
 * Builds a MotionNode carrying key and style, and on update rebuilds its MotionState and
 * invalidates it when either changes.
 */
package unnamed

private class MotionElement(
    val key: ElementValue,
    val style: Assertions,
) : ModifierElementBase() {

    override fun create(): ModifierNode {
        val node = MotionNode()
        node.key = key
        node.style = style
        node.state = ValueUpdateFn.sharedHelper
        return node
    }

    override fun update(node: ModifierNode) {
        (node as MotionNode).apply {
            // key is compared by equality but style by identity, matching equals; a new state is
            // built from the new key and the node's own source.
            if (this.key != this@MotionElement.key || this.style !== this@MotionElement.style) {
                this.key = this@MotionElement.key
                this.style = this@MotionElement.style
                state = MotionState(this@MotionElement.key, source)
                ObjectUtils.invalidate(this)
            }
        }
    }

    override fun equals(other: Any?) = this === other
            || other is MotionElement && key == other.key && style === other.style

    override fun hashCode() = 31 * key.hashCode() + style.hashCode()
}
