/*
 * Image source for one album, identified by name and id, that turns into one image request per
 * song in that album.
 */
package unnamed

import android.content.Context
import player.phonograph.model.repo.loader.ISongs

class AlbumImage(
    val name: String,
    override val id: Long
) : ImageFileSource {
    override suspend fun album(context: Context):List<SongImageRequest> {
        // Queries the album's songs and maps each one to a request that carries its file data,
        // song id and album id.
        val queryResult = (SongsDelegate.INSTANCE as ISongs).album(context,id)
        return queryResult.map {
            SongImageRequest(it.data,it.id,it.albumId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumImage) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = 31 * id.hashCode() + name.hashCode()

    override fun toString(): String = "AlbumImage(name=$name, id=$id,)"
}
