/*
 * Modifier element that builds an ElementNode from its five values and pushes new values into an
 * existing node on update. Equality compares shape structurally but color and rippleColor by
 * identity, so a fresh callback instance counts as a change.
 */
package unnamed

internal class NodeElement(
    val color: ClickCallback,
    val rippleColor: ClickCallback?,
    val shape: InteractionHandle?,
    val clip: Boolean,
    val inverted: Boolean
) : ModifierElementBase() {
    override fun create(): ModifierNode =
        ElementNode(color, rippleColor, shape, clip, inverted)

    override fun update(node: ModifierNode) {
        var ad = node as ElementNode
         ad.updatePending=true
        val otherHasNullColor = ad.rippleColor == null
        val currentRippleColor = rippleColor
        var invalidateCache = false
        // Only a switch between a null and a non-null ripple color disposes the ripple and
        // invalidates the node; swapping one non-null color for another just stores it.
        if (otherHasNullColor != (currentRippleColor == null)) {
             ad.disposeRipple()
            NodeInvalidator.invalidate(ad)
            invalidateCache = true
        }
        ad.rippleColor = currentRippleColor
        if (ad.inverted != inverted) {
            invalidateCache = true
        }
         ad.updateState(shape, null, clip, inverted, null, null, color)

        // Toggling active off and then on resets the node's state when either the ripple color's
        // nullness or the inverted flag changed.
        if (invalidateCache) {

            ad.setActive(false)
            ad.setActive(true)
        }
    }

    override fun hashCode(): Int {
        var result = (shape?.hashCode() ?: 0) * 961
        result = (result + clip.hashCode()) * 31
        result = (result + inverted.hashCode()) * 29791
        result = (color.hashCode() + result) * 961
        result = (result + (rippleColor?.hashCode() ?: 0)) * 961
        return true.hashCode() + result
    }



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NodeElement::class.java != other.javaClass) return false

        val that = other as NodeElement

        if (shape != that.shape) return false
        if (clip != that.clip) return false
        if (inverted != that.inverted) return false
        if (color !== that.color) return false
        if (rippleColor !== that.rippleColor) return false

        return true
    }

}
