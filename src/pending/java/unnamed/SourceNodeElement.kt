/*
 * A modifier element carrying a CompositionLocalMap. create makes a SourceNode holding the map.
 * update stores the map on an existing node and sets it as that node's layout-node local map.
 * Equality and hashing depend only on the map, so an equal map counts as unchanged.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ModifierNodeElement

class SourceNodeElement : ModifierNodeElement<SourceNode> {

    val source: CompositionLocalMap

    constructor(source: CompositionLocalMap) {
        this.source = source
    }

    override fun create(): SourceNode {
        val node = SourceNode()
        node.source = this.source
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SourceNodeElement) {
            return false
        }
        return other.source == this.source
    }

    override fun hashCode(): Int {
        return this.source.hashCode()
    }

    override fun update(node: SourceNode) {
        val map: CompositionLocalMap = this.source
        node.source = map
        ComposeSupport.requireLayoutNode(node).setLocalMap(map)
    }
}
