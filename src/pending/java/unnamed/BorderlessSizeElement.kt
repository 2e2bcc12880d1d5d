/*
 * Produces a WeightNode whose weight is fixed at 1f, and update writes 1f again into a reused
 * node. Every instance equals every other and hashes to the same constant.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class BorderlessSizeElement() :
    ModifierNodeElement<WeightNode>() {

    override fun create() = WeightNode().apply { weight = 1f }

    override fun update(node: WeightNode) { node.weight = 1f }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderlessSizeElement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 1f.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

}
