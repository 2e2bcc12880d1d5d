/*
 * View model for editing a playlist's queue. It holds state flows for pending updates, the current
 * song list and a selection, and exposes two flows derived from the song list. Edits go through
 * writer, a second reader instance cast to PlaylistWriter. When that cast fails, deleteItem and
 * moveItem return false without changing anything.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import player.phonograph.model.QueueSong
import player.phonograph.model.Song
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.PlaylistWriter

class QueueEditor(playlist: Playlist, list: List<QueueSong>) : CloseableViewModel() {

    val playlist: Playlist = playlist
    val reader: PlaylistReader = WidgetHelper.createPlaylistReader(playlist, true)
    // a second reader instance, used for writing when it supports it
    val writer: PlaylistWriter? = WidgetHelper.createPlaylistReader(playlist, true) as? PlaylistWriter

    val pendingItems: MutableStateFlow<UpdateSignal> = MutableStateFactory.create(UpdateSignal(2))
    val queueSongs: MutableStateFlow<List<QueueSong>> = MutableStateFactory.create(list)
    val selection = MutableStateFactory.create(EmptyValue.INSTANCE)
    /**
     * Runs ItemChannelProducer, bound to this editor, against pendingItems. The channel suspends
     * rather than dropping items when it is full.
     */
    val itemChannel = MeasureCoroutine(ItemChannelProducer(null, this), pendingItems, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
    /**
     * Both flows wrap the same queueSongs state and differ only in the selector passed as the
     * second argument.
     */
    val queueFlow = DelegatingFlow(ComposeHelpers.wrapDeferred(queueSongs), 0)
    val indexFlow = DelegatingFlow(ComposeHelpers.wrapDeferred(queueSongs), 1)

    suspend fun deleteItem(context: Context, song: Song, index: Int): Boolean {
        // Copied into a local so that the null check and the call use the same value.
        val writer = writer
        return if (writer != null) {
            writer.removeSong(context, song, index)
        } else {
            false
        }
    }

    suspend fun moveItem(context: Context, from: Int, to: Int): Boolean {
        val writer = writer
        return if (writer != null) {
            writer.moveSong(context, from, to)
        } else {
            false
        }
    }
}
