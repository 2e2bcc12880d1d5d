package player.phonograph.model

/**
 * A group of songs that already holds its songs, so nothing has to be loaded for it.
 */
data class SongCollection(
    val songs: List<Song>,
)
