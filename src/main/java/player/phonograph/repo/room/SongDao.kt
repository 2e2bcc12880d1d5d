package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import player.phonograph.repo.room.entity.FavoriteSongEntity
import player.phonograph.repo.room.entity.ImageCacheEntity
import player.phonograph.repo.room.entity.SongEntity

@Dao
interface SongDao {

    /** [query] must select whole `mediastore` rows. */
    @RawQuery
    suspend fun rawQuery(query: SupportSQLiteQuery): List<SongEntity>

    @Query("SELECT * from mediastore where _id = :id")
    suspend fun id(id: Long): SongEntity?

    @Query("SELECT * from mediastore where _data = :path")
    suspend fun path(path: String): SongEntity?

    /** [path] is a LIKE pattern. */
    @Query("SELECT * from mediastore where _data like :path")
    suspend fun searchByPath(path: String): List<SongEntity>

    /** [title] is a LIKE pattern. */
    @Query("SELECT * from mediastore where title like :title")
    suspend fun searchByTitle(title: String): List<SongEntity>

    @Query("SELECT * from mediastore order by date_modified DESC limit 1")
    suspend fun latest(): SongEntity?

    @Query("SELECT _id from mediastore")
    suspend fun allIds(): List<Long>

    @Query("SELECT COUNT(*) from mediastore")
    suspend fun count(): Int

    /** Songs already stored under the same id are replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(songs: List<SongEntity>)

    @Query("DELETE FROM mediastore")
    suspend fun deleteAll()

    /** A favorite matches by id or by path. */
    @Query("SELECT EXISTS(SELECT 1 from favorite_songs where _id = :id or path = :path)")
    suspend fun isFavorite(id: Long, path: String): Boolean

    /** Newest first. */
    @Query("SELECT * from favorite_songs order by DATE_ADDED DESC")
    suspend fun allFavoriteTracks(): List<FavoriteSongEntity>

    @Query("SELECT * FROM cache_images WHERE cache_domain = :domain AND cache_id = :id AND cache_source = :source LIMIT 1")
    fun imageCache(domain: Int, id: Long, source: Int): ImageCacheEntity?

    /** Returns the new row id; an entry with the same key is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImageCache(entity: ImageCacheEntity): Long

    @Query("DELETE FROM cache_images WHERE cache_domain = :domain AND cache_id = :id AND cache_source = :source")
    fun deleteImageCache(domain: Int, id: Long, source: Int): Int

    @Query("DELETE FROM cache_images")
    suspend fun clearImageCache(): Int
}
