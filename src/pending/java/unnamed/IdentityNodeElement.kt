/*
 * Singleton element whose IdentityNode never changes on update. Equality and hash rest on object
 * identity, so it equals only itself.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

object IdentityNodeElement : ModifierNodeElement<IdentityNode>() {
    override fun create(): IdentityNode = IdentityNode()
    override fun update(node: IdentityNode) = Unit
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun equals(other: Any?): Boolean = other === this
}
