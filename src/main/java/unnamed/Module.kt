package unnamed

/**
 * An action of the main screen's toolbar, handed to its callback by [MenuItemHandler]:
 * [PassThroughModule] refreshes, a [ToolbarAction] names the others.
 */
interface Module

/** Toolbar action [kind]: 8 is search, 4 edits the playlist. */
class ToolbarAction(@JvmField val kind: Int) : Module
