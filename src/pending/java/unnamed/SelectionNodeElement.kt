package unnamed

/**
 * Modifier element that creates a SongsDelegateNode holding an Action. On update it swaps in a
 * different action instance, and only when the node already has a source does it re-resolve the
 * value; onValueChanged is called only if that value differs. Equality compares the action by
 * identity, and the hash uses the action's hashCode.
 */
private class SelectionNodeElement(
    val selection: Action
) : ModifierElementBase() {
    override fun create(): ModifierNode = SongsDelegateNode(AppUtils2.defaultValue).also {
        it.action = selection
    }

    override fun update(node: ModifierNode) {
        (node as SongsDelegateNode).let { defaultNode ->
            if (defaultNode.action !== selection) {
                defaultNode.action = selection
                // Recompute the value only when the node already has a source.
                defaultNode.source?.let { comp ->
                    val newValue = selection.resolve(comp) as ElementValue
                    if (newValue != defaultNode.value) {
                        defaultNode.value = newValue
                        defaultNode.onValueChanged()
                    }
                }
            }
        }
    }

    override fun hashCode(): Int = selection.hashCode()

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else other is SelectionNodeElement && selection === other.selection
}
