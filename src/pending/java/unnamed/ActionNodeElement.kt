/*
 * Modifier element that creates an ActionNode carrying its handler and pushes the handler into an
 * existing node on update; equality and hash follow the handler's identity.
 */
package unnamed

internal class ActionNodeElement(val handler: (Any?) -> Any?): ModifierNodeElement2() {
    override fun create(): BoundFragment = ActionNode().also { it.handler = handler }

    override fun update(node: BoundFragment) { (node as ActionNode).handler = handler }

    override fun hashCode(): Int {
        return handler.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is ActionNodeElement) { return false }
        return this.handler === other.handler
    }
}
