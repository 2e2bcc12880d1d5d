/*
 * Emits every song in the list to the collector, in list order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import player.phonograph.model.Song

internal suspend fun FlowCollector<Song>.songEmitterCoroutine(songList: List<Song>) {
    songList.forEach { emit(it) }
}
