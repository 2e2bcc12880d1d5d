package player.phonograph.model.metadata

/**
 * Properties of an audio file on disk. Times are in milliseconds since the epoch, size in bytes.
 */
data class FileProperties(
    val fileName: String,
    val filePath: String,
    val fileSize: Long,
    val dateAdded: Long,
    val dateModified: Long,
) {
    enum class Key : Metadata.Key { Name, Path, Size, DateAdded, DateModified }
}
