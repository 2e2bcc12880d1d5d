package player.phonograph.repo.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import player.phonograph.repo.room.entity.Metadata

@Dao
interface MetadataDao {

    /** Sets the value of the key, replacing an older one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(metadata: Metadata)
}
