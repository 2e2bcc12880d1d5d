/*
 * Builds a ValueNode holding the given Measurable2 and, on update, writes the same value into an
 * existing node; equality and hashing use value alone.
 */
package unnamed

class ValueNodeElement2(
    val value: Measurable2
) : ModifierNodeElement2() {

    override fun create() = ValueNode().also { node -> node.value = value }

    override fun update(node: BoundFragment) { (node as ValueNode).value = value }

    override fun equals(other: Any?): Boolean {
        val element = if (this === other) return true else other as? ValueNodeElement2
            ?: return false
        return value == element.value
    }

    override fun hashCode() = value.hashCode()
}
