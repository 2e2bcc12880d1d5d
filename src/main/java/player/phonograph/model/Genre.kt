package player.phonograph.model

/**
 * A genre of the music library.
 */
data class Genre(
    val songCount: Int,
    val id: Long,
    val name: String?,
)
