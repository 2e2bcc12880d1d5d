package unnamed

/**
 * What to do with the full player in the sliding panel: HIDE collapses the panel, EXPAND opens it,
 * TOGGLE switches between expanded and collapsed.
 */
enum class PanelCommand {
    HIDE,
    EXPAND,
    TOGGLE,
}
