package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomWarnings
import androidx.room.Update
import player.phonograph.repo.room.entity.PlaylistEntity
import player.phonograph.repo.room.entity.PlaylistSongEntity
import player.phonograph.repo.room.entity.PlaylistSongEntry

@Dao
interface PlaylistDao {

    @Query("SELECT * from playlists")
    suspend fun all(): List<PlaylistEntity>

    @Query("SELECT * from playlists where playlist_id = :playlistId")
    suspend fun id(playlistId: Long): PlaylistEntity?

    /** Returns the playlist's id (a new one when its id is 0). */
    @Insert
    suspend fun insert(playlist: PlaylistEntity): Long

    @Update
    suspend fun update(playlist: PlaylistEntity): Int

    /** Its songs are deleted with it. */
    @Delete
    suspend fun delete(playlist: PlaylistEntity): Int

    /** Songs of the playlist by position, smallest first; a song stored twice comes twice. */
    @Suppress(RoomWarnings.CURSOR_MISMATCH) // playlist_song_id and path are not read
    @Query("SELECT * FROM mediastore INNER JOIN playlist_songs ON mediastore._id = playlist_songs._id WHERE playlist_id =:playlistId ORDER BY position ASC")
    suspend fun songs(playlistId: Long): List<PlaylistSongEntry>

    /** The playlist's rows by position, smallest first, whether or not their songs are in the library. */
    @Query("SELECT * FROM playlist_songs WHERE playlist_id = :playlistId ORDER BY position ASC")
    suspend fun entries(playlistId: Long): List<PlaylistSongEntity>

    @Query("SELECT * FROM playlist_songs WHERE playlist_id = :playlistId AND position = :position")
    suspend fun songAt(playlistId: Long, position: Int): PlaylistSongEntity?

    /** The highest position in the playlist, -1 when it is empty. */
    @Query("SELECT COALESCE(MAX(position), -1) FROM playlist_songs WHERE playlist_id = :playlistId")
    suspend fun lastPosition(playlistId: Long): Int

    /** Returns one row id per song. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSongs(songs: List<PlaylistSongEntity>): List<Long>

    @Update
    suspend fun updateSongs(songs: List<PlaylistSongEntity>): Int

    @Delete
    suspend fun deleteSongs(songs: List<PlaylistSongEntity>): Int
}
