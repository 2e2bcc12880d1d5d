/*
 * Adapts a playlist's songs for display, backed by a QueueEditor. Drags call moveItem, which sends
 * the move to the queue on the IO dispatcher. The companion helpers check playability on IO before
 * starting playback on Main. The drag handle and isCollapsed both depend on the playlist's
 * collapse state.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.QueueSong
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity

class PlaylistSongAdapter(
    activity: PlaylistDetailActivity,
    val queue: QueueEditor,
    pt: PlaylistTabLayout,
) : SongAdapterBase(activity, pt, 12) {

    val dragDropCallback = DragDropCallback(this)

    override fun moveItem(from: Int, to: Int) {
        // The launch returns at once, so the move is not finished when moveItem returns.
        scopeFor(activity).launch(Dispatchers.IO) { queue.moveQueueItem(from, to) }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // Same state test as isCollapsed.
        if ((queue.playlist.collapseSet().state.value as ScreenMode).code == 4) {
            holder.dragView?.visibility = View.VISIBLE
        }
        super.onBindViewHolder(holder, position)
    }

    override fun isCollapsed(): Boolean =
        (queue.playlist.collapseSet().state.value as ScreenMode).code == 4

    companion object {
        suspend fun playSongAt(adapter: PlaylistSongAdapter, position: Int) {
            // The dataset entry must be a QueueSong; playback starts only if canPlay returns true.
            val target = adapter.dataset[position] as QueueSong
            val ok = withContext(Dispatchers.IO) { adapter.queue.canPlay(target, position) }
            if (ok) {
                withContext(Dispatchers.Main) { adapter.queue.playFrom(position) }
            }
        }


        suspend fun playRangeAt(adapter: PlaylistSongAdapter, a: Int, b: Int) {
            // Same check-then-play order as playSongAt, for a range.
            val ok = withContext(Dispatchers.IO) { adapter.queue.canPlayRange(a, b) }
            if (ok) {
                withContext(Dispatchers.Main) { adapter.queue.playRange(a, b) }
            }
        }

    }
}
