/*
 * Holds an am1 source and gives it to a cd3 node, either when e creates the node or when g updates
 * one; equality compares the source by identity.
 */
package unnamed

internal class

CallbackNodeElement(
    @JvmField val source: am1,
) : gy2() {

    override fun e(): ay2 =
        cd3().apply {
            s = source
        }

    override fun g(node: ay2) {
        (node as cd3).s = source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackNodeElement) return false
        if (source !== other.source) return false
        return true
    }

}
