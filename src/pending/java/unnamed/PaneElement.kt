/*
 * Creates a PaneNode from a state and a layout value and, on update, marks the node dirty and
 * invalidates its host's layout as needed.
 */
package unnamed

private class PaneElement(
    private val state: PaneState,
    private val layout: ValueConverter,
) : ModifierElementBase() {

    override fun create() = PaneNode(state, layout)

    override fun equals(other: Any?) =
        this === other ||
                (javaClass == other?.javaClass &&
                        state == (other as PaneElement).state &&
                        layout === other.layout)

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun update(node: ModifierNode) {
        (node as PaneNode).let { paneNode ->
            paneNode.layout = layout
            // layout is always replaced without invalidating; a changed state or a clean node
            // triggers invalidation, so a same-state update to a dirty node stops here.
            if (paneNode.state != state || !paneNode.dirty) {
                paneNode.state = state
                paneNode.dirty = true
                paneNode.host.invalidateLayout()
            }
        }
    }
}
