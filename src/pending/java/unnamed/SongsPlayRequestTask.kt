/*
 * Resolves two song lists through WidgetHelper and writes them into the playback queue. The first
 * list becomes the playing songs at its resolved position, and the second becomes the original
 * songs, resolved from position 0. The result is true when resolution changed the size of the
 * first list, e.g. 12 requested songs resolving to 10.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import player.phonograph.model.PlayRequest
import player.phonograph.model.Song

internal class SongsPlayRequestTask(
    private val context: Context,
    private val list: List<Song>,
    private val songPosition: Int,
    private val list2: List<Song>,
    private val queueState: PlaybackQueue,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val songsRequest = PlayRequest.SongsRequest(list, songPosition)
        val resolved = WidgetHelper.resolveSongs(context, songsRequest)
        val playRequest2 = PlayRequest.SongsRequest(list2, 0)
        val resolved2 = WidgetHelper.resolveSongs(context, playRequest2)
        synchronized(queueState.writeLock) {
            queueState.songs = resolved.songs
            queueState.originalSongs = resolved2.songs
            val position = resolved.position
            // Position is set under positionLock nested inside writeLock, so code taking both
            // locks must take them in this order.
            synchronized(queueState.positionLock) {
                queueState.position = position
            }
        }
        return list.size != resolved.songs.size
    }
}
