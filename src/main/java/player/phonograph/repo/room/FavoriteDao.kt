package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import player.phonograph.repo.room.entity.FavoriteSongEntity
import player.phonograph.repo.room.entity.PinnedPlaylistEntity

/** Favorite songs and pinned playlists. */
@Dao
interface FavoriteDao {

    /** Returns the new row id, or -1 when the song is a favorite already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(song: FavoriteSongEntity): Long

    /** One row id per song, -1 for each song that was a favorite already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(songs: List<FavoriteSongEntity>): List<Long>

    /** Deletes only a row matching both id and path; returns the count of deleted rows. */
    @Query("DELETE FROM favorite_songs where _id = :id and path = :path")
    suspend fun delete(id: Long, path: String): Int

    @Query("DELETE FROM favorite_songs")
    suspend fun clear(): Int

    /** Returns the new row id, or -1 when the playlist is pinned already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun pin(playlist: PinnedPlaylistEntity): Long

    /** Deletes only a row matching type, sub id and location. */
    @Query("DELETE FROM favorite_playlists where type = :type and sub_id = :subId and location = :location")
    suspend fun unpin(type: Int, subId: Long, location: String): Int

    /** A pinned playlist of the type matches by sub id or by location. */
    @Query("SELECT EXISTS(SELECT 1 FROM favorite_playlists WHERE type = :type AND (sub_id = :subId OR location = :location))")
    suspend fun isPinned(type: Int, subId: Long, location: String): Boolean

    /** Newest first. */
    @Query("SELECT * from favorite_playlists order by DATE_ADDED DESC")
    suspend fun allPinned(): List<PinnedPlaylistEntity>

    @Query("DELETE FROM favorite_playlists")
    suspend fun clearPinned(): Int
}
