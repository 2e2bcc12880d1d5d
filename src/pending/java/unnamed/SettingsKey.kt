/*
 * Holds a type, options and mode for a SettingsNode. createNode builds a new node from the three
 * values, and updateNode copies them onto an existing node. Both equals and hashCode use exactly
 * these three fields, so equal keys also hash alike.
 */
package unnamed

public class SettingsKey(@JvmField public val type: SettingsType, @JvmField public val options: PendingRequestQueue, @JvmField public val mode: Orientation) : ModifierNodeElement2<SettingsNode>() {
    override fun createNode(): SettingsNode {
        val node = SettingsNode()
        node.type = type
        node.options = options
        node.mode = mode
        return node
    }

    /**
     * Identical references are equal at once; otherwise the other object must be a SettingsKey
     * whose three fields all match.
     */
    public override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SettingsKey) {
                val element = other
                if (type == element.type && options == element.options && mode == element.mode) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun updateNode(node: SettingsNode) {
        node.type = type
        node.options = options
        node.mode = mode
    }

    public override fun hashCode(): Int {
        val result: Int = type.hashCode() * 31
        val mixed: Int = HashHelper.mix((options.hashCode() + result) * 31, 31, false)
        return mode.hashCode() + mixed
    }

}
