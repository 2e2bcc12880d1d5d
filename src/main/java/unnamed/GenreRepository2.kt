/*
 * Serves genres and their songs from the music database through its genre DAO, turning each genre
 * row into a Genre of song count, id and name, and each song row into a Song through toSong.
 */
package unnamed

import android.content.Context
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.IGenres

object GenreRepository2 : RoomLoader(), IGenres {

    override suspend fun all(
        context: Context,
        sortMode: SortMode,
    ): List<Genre> {
        val dao = getMusicDatabase().genreDao()
        val results = dao.allGenres(sortMode)
        return results.map { Genre(it.songCount, it.id, it.name) }
    }

    override suspend fun id(
        context: Context,
        id: Long,
    ): Genre? {
        val dao = getMusicDatabase().genreDao()
        return dao.id(id)?.let {
            Genre(it.songCount, it.id, it.name)
        }
    }

    override suspend fun searchByName(
        context: Context,
        query: String,
    ): List<Genre> {
        val dao = getMusicDatabase().genreDao()
        // The query is wrapped in % on both sides, so "rock" is sent as "%rock%".
        val pattern = "%$query%"
        return dao.searchByName(pattern).map { Genre(it.songCount, it.id, it.name) }
    }

    override suspend fun songs(
        context: Context,
        genreId: Long,
    ): List<Song> {
        val dao = getMusicDatabase().genreDao()
        return dao.songs(genreId).map { it.toSong() }
    }
}
