/*
 * Genre queries a loader answers, each suspending and taking a Context; a genre's id also leads to
 * its songs.
 */
package player.phonograph.model.repo.loader

import android.content.Context
import player.phonograph.model.Genre
import player.phonograph.model.Song
import unnamed.SortMode

interface IGenres {

    suspend fun all(context: Context, sortMode: SortMode): List<Genre>

    /**
     * Nullable, where the album and artist loaders return a blank value instead.
     */
    suspend fun id(context: Context, id: Long): Genre?

    suspend fun searchByName(context: Context, query: String): List<Genre>

    suspend fun songs(context: Context, genreId: Long): List<Song>
}
