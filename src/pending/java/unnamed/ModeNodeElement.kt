package unnamed

/**
 * Carries a mode callback into a ModeNode, set on create and overwritten on update; equality
 * compares the callback by reference, so every new lambda instance counts as a different element.
 */
private class ModeNodeElement(val mode: Function1<Any?, Unit>) : ModifierNodeElement2<ModeNode>() {

    override fun create(): ModeNode {
        return ModeNode().also { node ->
            node.mode = mode
        }
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun update(node: ModeNode) {
        node.mode = mode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeNodeElement) return false

        return (this.mode === other.mode)
    }
}
