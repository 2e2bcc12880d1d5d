/*
 * Turns a content uri into a list holding at most one song, using one of four strategies chosen by
 * the kind number given at construction. The companion exposes one shared instance per kind. Kinds
 * 0 and 1 find a file path and look the song up by absolute path through the ISongs delegate.
 * Kinds 2 and 3 parse a numeric id and look the song up by id. A missing path, an id that does not
 * parse or an absent song yields an empty list.
 */
package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.ui.modules.auxiliary.StarterActivity
import java.io.File
import java.util.Collections

internal class UriSongResolver(private val kind: Int) {

    // DATA_COLUMN queries the _data column, then resolves the file by path.
    suspend fun parse(activity: StarterActivity, uri: Uri): Any? {
        when (kind) {
            0 -> {
                // Stays null if the query returns no cursor, the cursor has no rows or the query
                // throws; the check below then returns an empty list.
                var data: String? = null
                try {
                    activity.contentResolver.query(uri, arrayOf(MediaStore.Audio.Media.DATA), null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // Throws IllegalArgumentException when the provider lacks the
                                // _data column; the generic catch below shows a dialog for it.
                                val idx = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                                data = cursor.getString(idx)
                            }
                        }
                } catch (e: SecurityException) {
                    // Errors are shown to the user but not rethrown, so execution continues with
                    // data still null and ends in an empty list.
                    QueueSongHelper.showCrashDialog(
                        activity, "UriParse",
                        "Permission issue, can not locate $uri, please check storage access permissions",
                        e,
                    )
                }
                catch (e: Exception) {
                    QueueSongHelper.showCrashDialog(activity, "UriParse", "Failed parse $uri", e)
                }
                val dataPath = data ?: return emptyList<Song>()
                // Gives the path lookup an absolute form; a path that is already absolute keeps
                // the same value.
                val path = File(dataPath).absolutePath
                val song =
                    (SongsDelegate.INSTANCE.delegate(activity) as ISongs).path(activity, path, true)
                return if (song != null) Collections.singletonList<Song>(song) else emptyList<Song>()
            }

            1 -> {
                val path = resolveFilePath(activity, uri) ?: return emptyList<Song>()
                val absolute = File(path).absolutePath
                val song =
                    (SongsDelegate.INSTANCE.delegate(activity) as ISongs).path(activity, absolute, true)
                return if (song != null) Collections.singletonList<Song>(song) else emptyList<Song>()
            }

            2 -> {
                val docId = DocumentsContract.getDocumentId(uri)
                // The part after the first ':' must be numeric: a document id of "audio:42" gives
                // 42, while "audio:abc" gives null and an empty list.
                val id = docId.split(":")[1].toLongOrNull() ?: return emptyList<Song>()
                val song = (SongsDelegate.INSTANCE as ISongs).id(activity, id)
                return if (song != null) Collections.singletonList<Song>(song) else emptyList<Song>()
            }

            else -> {
                // For a uri ending in "/media/17" the id is 17; a missing or non-numeric last
                // segment returns an empty list.
                val id = uri.lastPathSegment?.toLongOrNull() ?: return emptyList<Song>()
                val song = (SongsDelegate.INSTANCE as ISongs).id(activity, id)
                return if (song != null) Collections.singletonList<Song>(song) else emptyList<Song>()
            }
        }
    }

    /**
     * Each instance holds only its kind, so these shared instances can be reused for every call.
     */
    companion object {
        // Reads the _data column of the content provider, then resolves by path.
        @JvmField
        val DATA_COLUMN: UriSongResolver = UriSongResolver(0)

        // Resolves the file path of the uri, then resolves by path.
        @JvmField
        val FILE_PATH: UriSongResolver = UriSongResolver(1)

        // Takes the song id from the part after ':' of the document id.
        @JvmField
        val DOCUMENT_ID: UriSongResolver = UriSongResolver(2)

        // Takes the song id from the last path segment of the uri.
        @JvmField
        val LAST_SEGMENT: UriSongResolver = UriSongResolver(3)
    }

}
