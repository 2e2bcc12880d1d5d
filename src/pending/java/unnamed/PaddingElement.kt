/*
 * Carries four side paddings and an rtl flag into a PaddingNode; sides default to NaN, and update
 * copies all five values every time without checking for change.
 */
package unnamed

internal class PaddingElement(
    val start: Float = Float.NaN,
    val top: Float = Float.NaN,
    val end: Float = Float.NaN,
    val bottom: Float = Float.NaN,
    val rtl: Boolean = true,
) : ModifierElementBase() {

    override fun create() =
        PaddingNode().also {
            it.start = start
            it.top = top
            it.end = end
            it.bottom = bottom
            it.rtl = rtl
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val content = other as? PaddingElement ?: return false
        return this.start equalTo content.start
                && this.top equalTo content.top
                && this.end equalTo content.end
                && this.bottom equalTo content.bottom
                && this.rtl == content.rtl
    }

    override fun update(node: ModifierNode) {
        (node as PaddingNode).also {
            it.start = this.start
            it.top = this.top
            it.end = this.end
            it.bottom = this.bottom
            it.rtl = this.rtl
        }
    }

    /**
     * Float.hashCode uses the float's bits with NaN canonicalised, so elements with all sides left
     * at NaN hash alike.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtl.hashCode()
        return result
    }
}
