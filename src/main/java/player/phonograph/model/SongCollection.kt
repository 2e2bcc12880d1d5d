package player.phonograph.model

/**
 * A group of songs that already holds its songs, so nothing has to be loaded for it: [name] and
 * [detail] (a folder's name and path) say what it is.
 */
data class SongCollection(
    val name: String,
    val songs: List<Song>,
    val detail: String?,
)
