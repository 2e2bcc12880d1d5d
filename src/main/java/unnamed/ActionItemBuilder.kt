package unnamed

import android.content.Context
import player.phonograph.plus.R

/**
 * Drawer entries of the library actions (group `groups[2]`): [mode] 0 is "shuffle all", any other
 * "scan media". Neither has a target yet (playback of all songs and the media scanner are still
 * missing); [onClosing] is kept for them.
 */
class ActionItemBuilder(
    private val groups: IntArray,
    private val context: Context,
    private val iconColor: Int,
    @Suppress("unused") private val onClosing: () -> Unit,
    @Suppress("unused") private val owner: Context,
    private val mode: Int,
) : (DrawerMenuItem) -> Unit {

    override fun invoke(item: DrawerMenuItem) {
        item.groupId = groups[2]
        if (mode == 0) {
            item.itemId = R.id.action_shuffle_all
            item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_shuffle_white_24dp, iconColor)
            item.title = context.getString(R.string.action_shuffle_all)
        } else {
            item.itemId = R.id.action_scan
            item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_scan_white_24dp, iconColor)
            item.title = context.getString(R.string.action_scan_media)
        }
    }
}
