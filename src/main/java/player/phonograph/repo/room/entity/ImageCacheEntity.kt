package player.phonograph.repo.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A cached image lookup for one item ([domain], [id]) from one [source]. [absent] records that
 * the source has no image; [path] is the cached file, if any.
 */
@Entity(tableName = "cache_images", primaryKeys = ["cache_domain", "cache_id", "cache_source"])
data class ImageCacheEntity(
    @ColumnInfo(name = "cache_domain") val domain: Int,
    @ColumnInfo(name = "cache_id") val id: Long,
    @ColumnInfo(name = "cache_source") val source: Int,
    @ColumnInfo(name = "timestamp") val updatedAt: Long,
    @ColumnInfo(name = "empty") val absent: Boolean,
    @ColumnInfo(name = "filename") val path: String?,
)
