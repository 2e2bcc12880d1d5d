/*
 * Supplies one shared element that creates a SingletonState node and never updates it; equality is
 * by identity.
 */
package unnamed

object SingletonStateKind : ModifierElementBase<SingletonState>() {
    override fun create() = SingletonState()
    override fun update(node: SingletonState) {}

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1929324230
    }
}
