package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import player.phonograph.repo.room.entity.Metadata

@Dao
interface MetadataDao {

    /** Sets the value of the key, replacing an older one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(metadata: Metadata)

    /** The value of the key (null while unset), again each time the table changes. */
    @Query("SELECT value FROM metadata WHERE `key` = :key")
    fun value(key: String): Flow<String?>
}
