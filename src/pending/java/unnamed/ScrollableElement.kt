/*
 * Describes a horizontal scrollable node: create builds a ScrollableNode from the element's
 * fields, and update copies them onto an existing node, passing on whether the state or direction
 * changed. equals and hashCode cover every constructor value, so two elements with equal fields
 * count as the same.
 */
package unnamed

class ScrollableElement(
    val state: ScrollState,
    val enabled: Boolean,
    val interactionSource: InteractionSource?,
    val startImmediately: Boolean,
    onStarted: StartCallback,
    val onStopped: SuspendTriFunction<*, *, *, *>,
    val reverseDirection: Boolean,
) : ModifierNodeElement2() {

    /**
     * The start callback is kept under the same function type as onStopped.
     */
    val onStarted: SuspendTriFunction<*, *, *, *> = onStarted

    companion object {
        @JvmField
        val SPEC = FloatProvider(22)
    }

    /**
     * The orientation is always Horizontal, and SPEC is shared by every element.
     */
    override fun create(): ModifierNode {
        val scrollableNode = ScrollableNode(SPEC, enabled, interactionSource, ScrollOrientation.Horizontal)
        scrollableNode.state = state
        scrollableNode.startImmediately = startImmediately
        scrollableNode.onStarted = onStarted
        scrollableNode.onStopped = onStopped
        scrollableNode.reverseDirection = reverseDirection
        return scrollableNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // The classes must match exactly, so a subclass instance never equals a ScrollableElement.
        if (this::class != other::class) return false
        val element = other as ScrollableElement
        return state == element.state &&
            enabled == element.enabled &&
            interactionSource == element.interactionSource &&
            startImmediately == element.startImmediately &&
            onStarted == element.onStarted &&
            onStopped == element.onStopped &&
            reverseDirection == element.reverseDirection
    }

    override fun update(node: ModifierNode) {
        val scrollableNode = node as ScrollableNode
        // Becomes true only when state or reverseDirection differ from the node's; the callbacks
        // and startImmediately are reassigned every time without setting it.
        var changed = false

        if (scrollableNode.state != state) {
            scrollableNode.state = state
            changed = true
        }
        if (scrollableNode.reverseDirection != reverseDirection) {
            scrollableNode.reverseDirection = reverseDirection
            changed = true
        }

        scrollableNode.onStarted = onStarted
        scrollableNode.onStopped = onStopped
        scrollableNode.startImmediately = startImmediately
        scrollableNode.update(SPEC, enabled, interactionSource, ScrollOrientation.Horizontal, changed)
    }

    /**
     * Folds in the Horizontal orientation too; since it is constant, it keeps agreement with
     * equals.
     */
    override fun hashCode(): Int {
        var result = state.hashCode() * 31
        result = HashHelper.addBoolean((ScrollOrientation.Horizontal.hashCode() + result) * 31, 31, enabled)
        val source = interactionSource
        result = HashHelper.addBoolean((result + (source?.hashCode() ?: 0)) * 31, 31, startImmediately)
        result = (onStarted.hashCode() + result) * 31
        result = (onStopped.hashCode() + result) * 31
        return reverseDirection.hashCode() + result
    }
}
