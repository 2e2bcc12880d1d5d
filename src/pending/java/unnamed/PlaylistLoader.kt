/*
 * Chooses its work by kind. Kind 0 returns a playlist for path, or null. Kind 1 records path
 * through a PathStore edit. Any other kind gathers path and its ancestor folders and hands them to
 * a FolderScanTask on the main dispatcher. Kinds other than 0 return Unit.
 */
package unnamed

import android.content.Context

class PlaylistLoader(private val kind: Int, private val context: Context, private val path: String) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            // An empty path fails here with IllegalArgumentException.
            require(path.length > 0)
            val songs = PlaylistRepository.playlistsByPath(context, path)
            if (songs.isNotEmpty()) {
                CollectionUtils.firstElement(songs)
            } else {
                val startDirectory = PlaylistUris.uriForPath(context, path)
                if (startDirectory == null) {
                    null
                } else {
                    // Uses -1 when the URI has no last segment; a segment that is not a number
                    // throws NumberFormatException.
                    val id = startDirectory.lastPathSegment?.toLong() ?: (-1L)
                    PlaylistRepository.playlistById(context, id)
                }
            }
        }

        1 -> {
            val km = PathStore(context)
            val dir = SuspendTask(path, null, 18)

            StoreEdits.edit(km.store, dir)
            Unit
        }

        else -> {
            val folders = ArrayList<String>()

            // walk up the parent folders until a storage root is reached
            var current = path
            // The loop ends when current is empty or ends, ignoring case, with one of the three
            // storage roots. For example, "/storage/emulated/0/Music/Pop" is added, and
            // "/storage/emulated/0/Music/" becomes the parent that trimPath then receives.
            while (true) {
                var parent = ""
                if (current.length <= 0 || (StringMatching.endsWith(current, "/emulated/0", true) or
                            StringMatching.endsWith(current, "/emulated", true) or
                            StringMatching.endsWith(current, "/storage", true))
                ) {
                    break
                }
                folders.add(current)
                // keep everything up to and including the last '/'
                for (index in current.length - 1 downTo 0) {
                    if (current[index] == '/') {
                        parent = current.substring(0, index + 1)
                        break
                    }
                }
                current = StringTrimming.trimPath(parent)
            }

            // A path that is itself a root, or is empty, still produces one entry.
            if (folders.isEmpty()) {
                folders.add(path)
            }

            val ref = ValueRef()
            ref.element = ""

            CoroutineCalls.switchContext(
                MainDispatchers.main,
                FolderScanTask(context, folders, ref, null, 8)
            )
            Unit
        }
    }

}
