package player.phonograph.model.backup

import kotlinx.serialization.Serializable
import player.phonograph.model.Song

/**
 * A song as written to a backup. Import finds the song again by [path]; the other fields only
 * make the file readable.
 */
@Serializable
data class ExportedSong(
    val path: String,
    val title: String,
    val album: String?,
    val artist: String?,
) {
    constructor(song: Song) : this(song.data, song.title, song.albumName, song.artistName)
}
