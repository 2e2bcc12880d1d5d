package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * Backup of the playing queue as played ([playingQueue], possibly shuffled) and in its original order.
 */
@Serializable
data class ExportedPlayingQueue(
    val version: Int,
    val playingQueue: List<ExportedSong>,
    val originalPlayingQueue: List<ExportedSong>,
)
