/*
 * Compose modifier element that creates a SelectableModifierNode from its six parameters. On
 * update it writes the current values into the existing node instead of building a new one.
 */
package unnamed

internal class SelectableModifierElement(
    val checked: Boolean,
    val interactionSource: CacheLoader?,
    val enabled: Boolean,
    val reverseLayout: Boolean,
    val colors: SpacingValues,
    val shape:ValueFunction
) : ModifierNodeElementBase<SelectableModifierNode>() {
    override fun create() = SelectableModifierNode(checked, interactionSource, enabled, reverseLayout, colors,shape)

    override fun update( node: SelectableModifierNode) {
        val previousState = node.checkedState
        // The node is invalidated only when checked actually changes. The other values are written
        // on every update without invalidation.
        if (previousState != checked) {
            node.checkedState = checked
            invalidate(node)
        }
        node.shape = shape
        // Null is passed for two of the node's parameters, and the node's own clickAction is
        // passed back unchanged.
        node.update(
            interactionSource,
            null,
            enabled,
            reverseLayout,
            null,
            colors,
            node.clickAction,
        )

    }
    /**
     * Combines the fields in the same order that equals compares them. Elements that are equal,
     * including having the identical shape, therefore always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + interactionSource.hashCode()
        // empty slot, contributes 0
        result = 31 * result
        result = 31 * result + enabled.hashCode()
        result = 31 * result + reverseLayout.hashCode()
        result = result * 31 + colors.hashCode()
        result = result * 31 + shape.hashCode()
        return result
    }


    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SelectableModifierElement

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (reverseLayout != other.reverseLayout) return false
        if (colors != other.colors) return false
        // shape is compared by identity, so a new shape instance counts as a change even if it
        // equals the old one.
        if (shape !== other.shape) return false
        return true
    }
}
