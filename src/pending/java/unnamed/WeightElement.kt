/*
 * Passes a weight and a fill flag to a WeightNode on creation and copies both again on every
 * update; equals and hashCode use the same two fields.
 */
package unnamed

class WeightElement(
    val weight: Float,
    val fill: Boolean
) : ModifierElementBase() {
    override fun create(): ModifierNode {
        val node = WeightNode()
        node.weight = weight
        node.fill = fill
        return node
    }

    /**
     * No change check: the node is written even when the values match.
     */
    override fun update(node: ModifierNode) {
        (node as WeightNode).apply {
            weight = this@WeightElement.weight
            fill = this@WeightElement.fill
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? WeightElement ?: return false
        return weight == otherModifier.weight && fill == otherModifier.fill
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        return result
    }
}
