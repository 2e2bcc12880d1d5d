/*
 * Holds the settings for a VeilModifierNode. e creates a node and copies veilAnimation, enter,
 * exit and mutableTransformState onto it, and g copies the same four values onto an existing node.
 * equals and hashCode decide when two elements count as the same. Neither e nor g copies
 * transition to the node; it only takes part in equality, hashing and toString.
 */
package unnamed

internal class VeilModifierElement(
    val transition: ce5,
    val veilAnimation: rd5,
    val enter: r61,
    val exit: f81,
    val mutableTransformState: io4,
) : gy2() {

    override fun e(): ay2 {
        val node = VeilModifierNode()
        node.veilAnimation = veilAnimation
        node.enter = enter
        node.exit = exit
        node.mutableTransformState = mutableTransformState
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // transition and mutableTransformState must be the same instances, while veilAnimation,
        // enter and exit are compared with equals.
        return other is VeilModifierElement &&
            transition === other.transition &&
            veilAnimation == other.veilAnimation &&
            enter == other.enter &&
            exit == other.exit &&
            mutableTransformState === other.mutableTransformState
    }

    override fun g(node: ay2) {
        val veilNode = node as VeilModifierNode
        veilNode.veilAnimation = veilAnimation
        veilNode.enter = enter
        veilNode.exit = exit
        veilNode.mutableTransformState = mutableTransformState
    }

    override fun hashCode(): Int {
        var result = transition.hashCode()
        result = 31 * result + veilAnimation.hashCode()
        // enter and exit add only their a fields to the hash, not the whole objects.
        result = 31 * result + enter.a.hashCode()
        result = 31 * result + exit.a.hashCode()
        result = 31 * result + mutableTransformState.hashCode()
        return result
    }

    override fun toString(): String {
        return "VeilModifierElement(transition=$transition, veilAnimation=$veilAnimation, enter=$enter, exit=$exit, mutableTransformState=$mutableTransformState)"
    }
}
