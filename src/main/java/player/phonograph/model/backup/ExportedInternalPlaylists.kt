package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * Backup of all playlists stored in the app database.
 */
@Serializable
data class ExportedInternalPlaylists(
    val version: Int,
    val playlists: List<ExportedInternalPlaylist>,
)
