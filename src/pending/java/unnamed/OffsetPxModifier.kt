/*
 * Modifier element that installs an OffsetPxNode holding a density-dependent offset lambda, with
 * RTL awareness always on. update requests a new layout when the lambda instance differs or the
 * node was not RTL-aware, then stores the new values. Equality checks the lambda's identity, so a
 * lambda created anew on each composition always counts as a change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class OffsetPxModifier(
    val offset: Density.() -> IntOffset,
) : ModifierNodeElement<OffsetPxNode>() {

    override fun create(): OffsetPxNode = OffsetPxNode().apply {
        this.offset = this@OffsetPxModifier.offset
        this.rtlAware = true
    }

    override fun update(node: OffsetPxNode) {
        node.let {
            if (it.offset !== this@OffsetPxModifier.offset || !it.rtlAware) {
                layoutNodeOf(it).invalidateLayout(false)
            }
            it.offset = this@OffsetPxModifier.offset
            it.rtlAware = true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetPxModifier
        return otherModifier != null && offset === otherModifier.offset
    }

    override fun hashCode(): Int {
        val i = offset.hashCode() * 31
        return true.hashCode() + i
    }

    override fun toString(): String = "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
