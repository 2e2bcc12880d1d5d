package player.phonograph.model

/**
 * A song at a given [index] of a queue. The same song can sit at several indexes, so two entries are
 * equal only when both the song and the index match.
 */
data class QueueSong(
    val song: Song,
    val index: Int,
)
