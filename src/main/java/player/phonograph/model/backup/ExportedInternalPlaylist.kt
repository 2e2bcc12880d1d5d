package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * A playlist stored in the app database, with its songs in playlist order.
 */
@Serializable
data class ExportedInternalPlaylist(
    val name: String,
    val songs: List<ExportedSong>,
    val dateAdded: Long,
    val dateModified: Long,
)
