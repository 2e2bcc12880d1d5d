package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Query
import player.phonograph.repo.room.entity.SongEntity

/** Look-ups of single tracks of the `mediastore` table. */
@Dao
interface TrackDao {

    @Query("SELECT * from mediastore where _id = :id")
    suspend fun getById(id: Long): SongEntity?

    @Query("SELECT * from mediastore where _data = :path")
    suspend fun getByPath(path: String): SongEntity?

    /** Tracks matching both the id and the path. */
    @Query("SELECT * from mediastore where _id = :id and _data = :data")
    suspend fun queryByIdAndData(id: Long, data: String): List<SongEntity>
}
