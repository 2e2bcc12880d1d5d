/*
 * Creates a StylusHoverIconNode from the shared Coroutines.stylusIcon and the given touch bounds
 * expansion. update replaces the node's icon only when it differs and always copies the bounds
 * expansion. hashCode adds the expansion's hash to a fixed base.
 */
package unnamed

/**
 * stylus hover icon modifier element
 */
class StylusHoverIconElement(
    val touchBoundsExpansion: BoundsExpansion?
) : ModifierElementBase() {

    override fun create() = StylusHoverIconNode(
        Coroutines.stylusIcon,
        touchBoundsExpansion
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconElement) return false
        if (Coroutines.stylusIcon != Coroutines.stylusIcon) return false
        if (touchBoundsExpansion != other.touchBoundsExpansion) return false
        return true
    }

    override fun hashCode(): Int =
        HashHelper.hashBoolean(1022 * 31, 31, false) + (touchBoundsExpansion?.hashCode() ?: 0)

    override fun update(node: ModifierNode) {
        (node as StylusHoverIconNode).apply {
            if (icon != Coroutines.stylusIcon) {
                icon = Coroutines.stylusIcon
                // A detached node only stores the new icon.
                if (attached) refreshIcon()
            }
            boundsExpansion = touchBoundsExpansion
        }
    }

    /**
     * overrideDescendants is always reported as false.
     */
    override fun toString() = "StylusHoverIconModifierElement(" +
            "icon=${Coroutines.stylusIcon}, " +
            "overrideDescendants=false, " +
            "touchBoundsExpansion=$touchBoundsExpansion" +
            ")"

}
