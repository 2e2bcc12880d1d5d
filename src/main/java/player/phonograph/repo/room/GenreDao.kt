package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import player.phonograph.repo.room.entity.GenreEntity
import player.phonograph.repo.room.entity.LinkageGenreAndSong
import player.phonograph.repo.room.entity.SongEntity

@Dao
interface GenreDao {

    /** [query] must select whole `genres` rows. */
    @RawQuery
    suspend fun allGenres(query: SupportSQLiteQuery): List<GenreEntity>

    @Query("SELECT * from genres where genre_id = :genreId")
    suspend fun id(genreId: Long): GenreEntity?

    /** [name] is a LIKE pattern. */
    @Query("SELECT * from genres where genre like :name")
    suspend fun searchByName(name: String): List<GenreEntity>

    /** Songs of the genre, in no particular order. */
    @Query("SELECT mediastore.* from linkage_genre_song inner join mediastore on linkage_genre_song._id = mediastore._id where linkage_genre_song.genre_id = :genreId")
    suspend fun songs(genreId: Long): List<SongEntity>

    @Query("SELECT _id from linkage_genre_song where genre_id = :genreId")
    suspend fun songIds(genreId: Long): List<Long>

    /** Returns the genre's row id (a new one when its id is 0). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(genre: GenreEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun link(links: List<LinkageGenreAndSong>)

    @Query("DELETE FROM genres")
    suspend fun deleteAll(): Int

    @Query("DELETE FROM linkage_genre_song")
    suspend fun unlinkAll(): Int
}
