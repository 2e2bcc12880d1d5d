package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract

/** Finds files as documents of the folders that the user granted the app through the system's picker. */
object DocumentFileUtils {

    /**
     * Document uris of the files at [paths] that lie in a granted folder of the primary storage,
     * in order; paths outside every granted folder are left out.
     */
    fun locatePlaylistFile(context: Context, paths: List<String>): List<Uri> {
        val root = Environment.getExternalStorageDirectory().path + "/"
        val trees = context.contentResolver.persistedUriPermissions.filter { it.isWritePermission }.map { it.uri }
        return paths.filter { it.startsWith(root) }.mapNotNull { path ->
            val documentId = "primary:" + path.removePrefix(root)
            trees.firstOrNull { tree -> DocumentsContract.getTreeDocumentId(tree).let { id -> documentId.startsWith(if (id.endsWith(":")) id else "$id/") } }
                ?.let { DocumentsContract.buildDocumentUriUsingTree(it, documentId) }
        }
    }
}
