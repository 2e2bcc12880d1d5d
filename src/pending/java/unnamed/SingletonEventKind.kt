/*
 * Supplies one shared element that creates a SingletonEvent node and never updates it; equality is
 * by identity.
 */
package unnamed

internal object SingletonEventKind : ModifierElementBase<SingletonEvent>() {
    override fun create() = SingletonEvent()
    override fun update(node: SingletonEvent) {}

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -659549572
    }
}
