/*
 * Creates a ControllerNode for its controller, and update changes nothing. Equality is identity
 * only, so two distinct instances never compare equal.
 */
package unnamed

class ControllerNodeElement(
    val controller: NodeController
): ModifierNodeElement2() {
    override fun create(): BoundFragment = ControllerNode(controller)

    override fun update(node: BoundFragment) { }

    override fun hashCode(): Int {
        return controller.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
