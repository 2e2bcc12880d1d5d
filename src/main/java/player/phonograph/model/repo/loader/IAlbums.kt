/*
 * Album queries a loader answers; every call suspends and takes a Context, and only the full
 * listing takes a SortMode.
 */
package player.phonograph.model.repo.loader

import android.content.Context
import player.phonograph.model.Album
import unnamed.SortMode

interface IAlbums {

    suspend fun all(context: Context, sortMode: SortMode): List<Album>

    /** A blank [Album] when the id is unknown. */
    suspend fun id(context: Context, id: Long): Album

    /**
     * Albums linked to the artist with id [artistId].
     */
    suspend fun artist(context: Context, artistId: Long): List<Album>

    suspend fun searchByName(context: Context, name: String): List<Album>
}
