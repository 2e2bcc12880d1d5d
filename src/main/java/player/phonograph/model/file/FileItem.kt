package player.phonograph.model.file

import player.phonograph.model.Song
import java.io.File

/**
 * One entry of the file browser: a folder or a file at [path]. [dateModified] is in
 * milliseconds since the epoch, [size] in bytes. Java callers read the fields directly.
 */
data class FileItem(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val dateModified: Long,
    @JvmField val size: Long,
    @JvmField val content: Content,
) {

    val isDirectory: Boolean get() = content is FolderContent

    val file: File get() = File(path)

    /** Where the entry is, with the MediaStore id of its song (0 for anything else). */
    val mediaPath: MediaPath get() = MediaPath(path, (content as? SongContent)?.song?.id ?: 0L)

    class MediaPath(@JvmField val path: String, @JvmField val mediaId: Long)

    /** What an entry holds. */
    sealed interface Content

    /** A folder; [songCount] is negative when unknown. */
    data class FolderContent(@JvmField val songCount: Int = -1) : Content

    /** A file that is a song of the library. */
    data class SongContent(@JvmField val song: Song) : Content

    /** An audio file not (yet) matched to a song of the library. */
    data object AudioFileContent : Content
}
