package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract

/**
 * The file path that [uri] names: a `file:` URI's path, or an external-storage document's
 * "primary:relative/path" under the shared storage root; null for anything else.
 */
fun resolveFilePath(context: Context, uri: Uri): String? = when {
    uri.scheme == "file" -> uri.path
    uri.authority == "com.android.externalstorage.documents" && DocumentsContract.isDocumentUri(context, uri) ->
        DocumentsContract.getDocumentId(uri).split(":").takeIf { it.size == 2 && it[0] == "primary" }
            ?.let { "${Environment.getExternalStorageDirectory().path}/${it[1]}" }
    else -> null
}
