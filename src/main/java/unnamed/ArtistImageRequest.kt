/*
 * Names an artist image source by artist name and id, and expands it into one SongImageRequest per
 * song of that artist; equality and hashing use both fields.
 */
package unnamed

import android.content.Context
import player.phonograph.model.repo.loader.ISongs

class ArtistImageRequest(
    val artistName: String,
    val artistId: Long,
) : ImageFileSource {
    override val id: Long get() = artistId

    /**
     * Loads the artist's songs by artistId alone, so the name plays no part, and keeps their order
     * in the mapped list.
     */
    override suspend fun album(context: Context): List<SongImageRequest> =
        (SongsDelegate.INSTANCE as ISongs).artist(
            context,
            artistId
        ).map { song -> SongImageRequest(song.data, song.id, song.albumId) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtistImageRequest) return false
        if (artistId != other.artistId) return false
        return artistName == other.artistName
    }

    override fun hashCode(): Int = artistName.hashCode() + artistId.hashCode() * 31

    override fun toString(): String = "ArtistImage(name=$artistName, id=$artistId,)"
}
