/*
 * Modifier element that creates a ValueNode holding its key and rewrites the key on update;
 * equality uses the key's equals, and the hash folds in a constant false.
 */
package unnamed

internal class ValueNodeElement(val key: ValueKey): ModifierNodeElement2() {
    override fun create(): BoundFragment = ValueNode().also { it.key = key }

    override fun update(node: BoundFragment) { (node as ValueNode).key = key }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ValueNodeElement && key == other.key
    }
}
