/*
 * Shows a Compose dialog for scanning media and runs the scan in the background. The screen keeps
 * the typed folder path in remembered state, which starts from the start directory setting. Scan
 * passes that path, as a File, to scanFolder with the application context and then closes the
 * dialog. scanFolder walks the folder on the IO dispatcher in the app's coroutine scope, keeps the
 * audio files, and hands their paths to MediaScannerHelper.
 */
package unnamed

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.phonograph.App
import player.phonograph.plus.R
import java.io.File

/**
 * The Scan media dialog: the folder to scan (the file browser's start folder at first, editable);
 * Scan hands the audio files below it to [MediaScannerHelper] and closes [dialog].
 */
@Composable
fun ComposeSectionScreen(dialog: ComposeSectionView) {
    val context = LocalContext.current
    // remember keeps the typed text across recompositions, so the setting is read only when the
    // screen first composes and never overwrites what the user has typed.
    var path by remember { mutableStateOf(startDirectorySetting().path) }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.action_scan_media), style = MaterialTheme.typography.h6)
        OutlinedTextField(
            path, { path = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp),
            label = { Text(stringResource(R.string.label_folder)) }, singleLine = true,
        )
        Row(Modifier.align(Alignment.End)) {
            TextButton(onClick = dialog::close) { Text(stringResource(android.R.string.cancel)) }
            // The scan keeps running after the dialog closes, so it is given the application
            // context rather than the screen's.
            TextButton(onClick = {
                scanFolder(context.applicationContext, File(path))
                dialog.close()
            }) { Text(stringResource(R.string.action_scan_media)) }
        }
    }
}

/** Hands the audio files below [folder] to a [MediaScannerHelper], away from the main thread. */
fun scanFolder(context: Context, folder: File) {
    App.instance.appScope.launch(Dispatchers.IO) {
        val paths = folder.walkTopDown().filter {
            // The extension is lowercased before the MIME lookup, so "SONG.MP3" matches like
            // "song.mp3". Files with no known MIME type give null, which the == true check drops.
            it.isFile && MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase())?.startsWith("audio/") == true
        }.map { it.path }.toList()
        // All paths go to a single enqueueScan call, and a folder with no audio files still makes
        // that call, with an empty array.
        MediaScannerHelper(context).enqueueScan(paths.toTypedArray())
    }
}
