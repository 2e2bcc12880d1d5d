/*
 * A padding modifier element that rejects negative sides at construction. It copies its four sides
 * into a PaddingNode on create and on update. Both paths mark the node as needing measurement so
 * that the new padding takes effect.
 */
package unnamed

/** Modifier element that applies padding through a [PaddingNode]. */
internal class PaddingElement3(
    paddingStart: Dp,
    paddingTop: Dp,
    paddingEnd: Dp,
    paddingBottom: Dp,
) : ModifierNodeElementBase<PaddingNode>() {

    val paddingStart: Dp
    val paddingTop: Dp
    val paddingEnd: Dp
    val paddingBottom: Dp

    /**
     * Each side passes if its value is zero or more, or if it is unspecified. For example, start
     * -1 with the other sides at 4 reaches Preconditions.fail.
     */
    init {
        // Only check for negative padding except Dp.Unspecified.
        if (
            !((paddingStart.value >= 0f || paddingStart.isUnspecified) &&
            (paddingTop.value >= 0f || paddingTop.isUnspecified) &&
            (paddingEnd.value >= 0f || paddingEnd.isUnspecified) &&
            (paddingBottom.value >= 0f || paddingBottom.isUnspecified))
        ) {
            Preconditions.fail("Padding must be non-negative")
        }
        this.paddingStart = paddingStart
        this.paddingTop = paddingTop
        this.paddingEnd = paddingEnd
        this.paddingBottom = paddingBottom
    }

    override fun create(): PaddingNode {
        val result = PaddingNode()
        result.paddingStart = paddingStart
        result.paddingTop = paddingTop
        result.paddingEnd = paddingEnd
        result.paddingBottom = paddingBottom
        result.needsMeasure = true
        return result
    }

    override fun update(node: PaddingNode) {
        node.paddingStart = paddingStart
        node.paddingTop = paddingTop
        node.paddingEnd = paddingEnd
        node.paddingBottom = paddingBottom
        node.needsMeasure = true
    }

    override fun equals(other: Any?): Boolean {
        // Compares all four sides; an object of any other type is never equal.
        val otherModifier = other as? PaddingElement3 ?: return false
        return paddingStart == otherModifier.paddingStart &&
                paddingTop == otherModifier.paddingTop &&
                paddingEnd == otherModifier.paddingEnd &&
                paddingBottom == otherModifier.paddingBottom
    }

    override fun hashCode(): Int {
        var result = paddingStart.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        // Adds a fixed constant to the hash; equal elements still get equal hashes.
        result = 31 * result + true.hashCode()
        return result
    }
}
