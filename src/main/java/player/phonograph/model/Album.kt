package player.phonograph.model

/**
 * An album of the music library; a blank album stands for one that was not found.
 */
data class Album(
    val songCount: Int = 0,
    val year: Int = 0,
    val id: Long = -1,
    val artistId: Long = -1,
    val dateModified: Long = 0,
    val title: String = "",
    val artistName: String = "",
)
