/*
 * Modifier element for a vertical-only offset: x is fixed at zero and rtlAware at true throughout
 * creation, update, hashing, equality and toString.
 */
package unnamed

internal class OffsetModifierElement(val offsetY: Float) : ModifierNodeElement2() {
    override fun create(): BoundFragment = OffsetNode().also {
        it.offsetY = offsetY
        it.rtlAware = true
    }

    override fun update(node: BoundFragment) {
        node as OffsetNode
        val px = offsetY
        // The check runs before the new values are written so that it compares the node's old y
        // and rtlAware with the new ones; the x comparison only takes two zero constants.
        if (!FloatWrapper.isEqual(0.0f, 0.0f) || !FloatWrapper.isEqual(node.offsetY, px) || !node.rtlAware) {
            node.requireLayoutNode().requestRemeasure(false)
        }
        node.offsetY = px
        node.rtlAware = true
    }

    override fun hashCode(): Int {
        // Combines x 0, y and rtlAware true with factor 31, so elements with equal offsetY hash
        // alike, as equality needs.
        var result = 0.0f.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherModifier = other as? OffsetModifierElement ?: return false
        return FloatWrapper.isEqual(0.0f, 0.0f) && FloatWrapper.isEqual(offsetY, otherModifier.offsetY)
    }

    override fun toString(): String = "OffsetModifierElement(" +
                                      "x=${FloatWrapper.format(0.0f)}, " +
                                      "y=${FloatWrapper.format(offsetY)}, " +
                                      "rtlAware=${true}" +
                                      ")"
}
