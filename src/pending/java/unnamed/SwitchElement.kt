/*
 * A modifier element that copies colors, shape, anchor and expanded into a SwitchNode. Anchor and
 * expanded changes also invalidate the node's semantics, and an expanded change also calls
 * onExpandedChanged.
 */
package unnamed

internal class SwitchElement(
    val colors: NoArgAction1,
    val shape: SwitchShape,
    val anchor: Orientation,
    val expanded: Boolean,
) : ModifierNodeElementBase<SwitchNode>() {
    override fun create(): SwitchNode = SwitchNode(colors, shape, anchor, expanded)

    override fun update(node: SwitchNode) {
        node.colors = colors
        node.shape = shape
        // Semantics are invalidated only when the anchor really changes, which avoids needless
        // work on equal updates.
        if (node.anchor != anchor) {
            node.anchor = anchor
            QueueSongHelper.invalidateSemantics(node)
        }
        if (node.expanded != expanded) {
            node.expanded = expanded
            node.onExpandedChanged()
            QueueSongHelper.invalidateSemantics(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SwitchElement) {
            // Colors are compared by identity; shape, anchor and expanded are compared by value.
            return this.colors === other.colors &&
                    this.shape == other.shape &&
                    this.anchor == other.anchor &&
                    this.expanded == other.expanded
        }
        return false
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }
}
