/*
 * Keeps the user's favorite songs in the Room database and turns them back into Song objects.
 * Reads take favorite rows from the song DAO and rebuild each song from the track table through
 * fetchSong. Writes go through the favorite DAO. toggleState combines isFavorite with add or
 * remove, and cleanMissing deletes, in one transaction, every favorite row that has no matching
 * track.
 */
package unnamed

import android.content.Context
import androidx.room.withTransaction
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.repo.room.TrackDao
import player.phonograph.repo.room.entity.FavoriteSongEntity

/**
 * Favorites are stored as FavoriteSongEntity rows keyed by both id and path.
 */
object FavoriteTracksRepository : RoomLoader(), IFavoriteTracks {

    override suspend fun all(context: Context): List<Song> {
        // mapNotNull skips favorites whose track can't be found by either id or path, so the
        // result can be shorter than the favorite table.
        return database.songDao().allFavoriteTracks()
            .mapNotNull { ref: FavoriteSongEntity ->
                fetchSong(database.trackDao(), ref.id, ref.data)
            }
    }

    /**
     * Returns null when neither lookup finds a track. The Song is built from the track row, so its
     * fields come from the library, not from the stored favorite.
     */
    suspend fun fetchSong(dao: TrackDao, id: Long, data: String): Song? {
        // look the track up by id first, then by its path
        val entity = dao.getById(id) ?: dao.getByPath(data)
        return entity?.let {
            Song(
                it.trackNumber,
                it.year,
                it.id,
                it.duration,
                it.dateAdded,
                it.dateModified,
                it.albumId,
                it.artistId,
                it.title,
                it.data,
                it.albumName,
                it.artistName,
                it.albumArtistName,
                it.composer
            )
        }
    }

    override suspend fun toggleState(context: Context, song: Song): Boolean {
        // The result is the new favorite state: add's success when adding, otherwise false once
        // remove deletes a row, or true if nothing was deleted.
        if (!isFavorite(context,song)){
            return add(context,song)
        }else{
            return !remove(context, song)
        }
    }


    override suspend fun add(context: Context, song: Song): Boolean {
        val favoritedRef = FavoriteSongEntity(song.id, song.data, song.title, System.currentTimeMillis())
        // Success means the returned row id is positive, so 0 or -1 counts as not added.
        return database.favoriteDao().insertOrIgnore(favoritedRef) > 0L
    }

    override suspend fun add(context: Context, list: List<Song>): Boolean {
        val favoritedRefs = list.map { song: Song ->
            FavoriteSongEntity(song.id, song.data, song.title, System.currentTimeMillis())
        }
        val result = database.favoriteDao().insertAll(favoritedRefs)
        // The batch counts as successful only if no returned row id is -1, and an empty list
        // yields true.
        return !result.contains(-1L)
    }

    override suspend fun remove(context: Context, song: Song): Boolean {
        val rows = database.favoriteDao().delete(song.id, song.data)
        // True when at least one favorite row was deleted.
        return rows > 0
    }

    override suspend fun isFavorite(context: Context, song: Song): Boolean {
        return database.songDao().isFavorite(song.id, song.data)
    }

    override suspend fun cleanMissing(context: Context): Boolean {
        val dao = database.songDao()
        val favoritedDao = database.favoriteDao()
        val trackDao = database.trackDao()
        // The scan and all its deletions run inside one transaction and are committed together.
        database.withTransaction {
            for (ref: FavoriteSongEntity in dao.allFavoriteTracks()) {
                val tracks = trackDao.queryByIdAndData(ref.id, ref.data)
                // A favorite is kept when any track matches both its id and its path.
                if (tracks.isNotEmpty()) continue
                favoritedDao.delete(ref.id, ref.data)
            }
        }
        // Reports true however many rows were removed.
        return true
    }

    override suspend fun clearAll(context: Context): Boolean {
        val favoritedDao = database.favoriteDao()
        val affected = favoritedDao.clear()
        // False when the table was already empty.
        return affected > 0
    }
}
