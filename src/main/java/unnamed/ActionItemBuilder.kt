package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import player.phonograph.plus.R

/**
 * Drawer entries of the library actions (group `groups[2]`): [mode] 0 is "shuffle all" (closes the
 * drawer through [onClosing] and plays all songs shuffled, in [owner]'s lifecycle), any other
 * "scan media", which has no target yet (the media scanner is still missing).
 */
class ActionItemBuilder(
    private val groups: IntArray,
    private val context: Context,
    private val iconColor: Int,
    private val onClosing: () -> Unit,
    private val owner: Context,
    private val mode: Int,
) : (DrawerMenuItem) -> Unit {

    override fun invoke(item: DrawerMenuItem) {
        item.groupId = groups[2]
        if (mode == 0) {
            item.itemId = R.id.action_shuffle_all
            item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_shuffle_white_24dp, iconColor)
            item.title = context.getString(R.string.action_shuffle_all)
            item.onClick = {
                onClosing()
                (owner as? LifecycleOwner)?.lifecycleScope?.launch { shuffleAll(context) }
            }
        } else {
            item.itemId = R.id.action_scan
            item.icon = DrawerMenuBuilder.tintedIcon(context, R.drawable.ic_scan_white_24dp, iconColor)
            item.title = context.getString(R.string.action_scan_media)
        }
    }
}
