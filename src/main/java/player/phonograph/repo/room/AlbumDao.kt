/*
 * Room queries on the `albums` table and on the `mediastore` songs that share an album_id; Room
 * generates the implementation from these annotations.
 */
package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import player.phonograph.repo.room.entity.AlbumEntity
import player.phonograph.repo.room.entity.SongEntity

@Dao
interface AlbumDao {

    /** [query] must select whole `albums` rows. */
    @RawQuery
    suspend fun query(query: SupportSQLiteQuery): List<AlbumEntity>

    @Query("SELECT * from albums where album_id = :albumId")
    suspend fun albumById(albumId: Long): AlbumEntity?

    /** [name] is a LIKE pattern. */
    @Query("SELECT * from albums where album like :name")
    suspend fun searchAlbums(name: String): List<AlbumEntity>

    /** Songs of the album by track number, then by path. */
    @Query("SELECT * from mediastore where album_id = :albumId order by track, _data")
    suspend fun queryAll(albumId: Long): List<SongEntity>

    /**
     * Counts `mediastore` rows, so it follows the stored songs rather than the song_count column
     * of `albums`.
     */
    @Query("SELECT COUNT(*) from mediastore where album_id = :albumId")
    suspend fun songCount(albumId: Long): Int

    @Query("SELECT COUNT(*) from albums")
    suspend fun count(): Int

    /**
     * REPLACE: an album whose album_id, the primary key, is stored already is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(albums: List<AlbumEntity>)

    /**
     * Returns the number of album rows deleted.
     */
    @Query("DELETE FROM albums")
    suspend fun deleteAll(): Int
}
