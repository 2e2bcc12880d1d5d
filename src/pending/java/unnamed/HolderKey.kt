/*
 * Describes a HolderNode by its scope, factory and config: create builds one, equals and hashCode
 * compare those fields, and update writes them onto an existing node.
 */
package unnamed

internal class HolderKey<S>(
    val scope: HolderScope?,
    val factory: ObservableState,
    val config: HolderConfig
) : ModifierNodeElement2() {

    override fun create(): BoundFragment =
        HolderNode(scope, factory, config)

    /**
     * S is not compared, so keys that differ only in S are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is HolderKey<*> &&
            other.scope == scope &&
            other.factory == factory &&
            other.config == config

    override fun hashCode(): Int {
        val configHash = config.hashCode()
        val scopeValue = scope
        // A null scope adds 0.
        val combined = (configHash * 31 + (scopeValue?.hashCode() ?: 0)) * 31
        return combined + factory.hashCode()
    }

    /**
     * All three fields, config included, are copied, so a reused node picks up the new config.
     */
    override fun update(node: BoundFragment) {
        // A node that is not a HolderNode makes this cast throw ClassCastException.
        val holderNode = node as HolderNode
        holderNode.scope = scope
        holderNode.factory = factory
        holderNode.config = config
    }
}
