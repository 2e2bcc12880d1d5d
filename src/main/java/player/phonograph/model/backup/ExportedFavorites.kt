package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * Backup of favorite songs and pinned playlists.
 */
@Serializable
data class ExportedFavorites(
    val version: Int,
    val favoriteSong: List<ExportedSong>,
    val pinedPlaylist: List<ExportedPlaylist>,
)
