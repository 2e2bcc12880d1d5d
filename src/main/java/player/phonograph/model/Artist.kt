package player.phonograph.model

/**
 * An artist of the music library.
 */
data class Artist(
    val albumCount: Int,
    val songCount: Int,
    val id: Long,
    val name: String,
)
