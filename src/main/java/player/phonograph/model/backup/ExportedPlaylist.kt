package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * A reference to a playlist file, by its [path] ("-" for a playlist without a file).
 */
@Serializable
data class ExportedPlaylist(
    val path: String,
    val name: String,
)
