package unnamed

import android.content.Context
import android.webkit.MimeTypeMap
import player.phonograph.App
import player.phonograph.foundation.mediastore.sortedByMode
import player.phonograph.mechanism.explorer.MediaPaths.ActualMediaPath
import player.phonograph.mechanism.explorer.resolveMediaPath
import player.phonograph.model.file.FileItem
import player.phonograph.model.repo.loader.ISongs
import java.io.File

/** A change of the file list: 'a' add, 'd' delete or 'm' modify, and the file it concerns. */
typealias FileOrder = Pair<Char, FileItem>
typealias Displayable = FileOrder

/** The folder that the file browser starts in: the `start_directory` setting, by default the music folder (as UiHelpers3 reads it). */
fun startDirectorySetting(): File =
    File(PreferenceStore(App.instance).get(ResultPair2(PreferenceKey2("start_directory"), DefaultValueProvider3(27))).data as String)

fun resolveStartDirectory(directory: File): ActualMediaPath = App.instance.resolveMediaPath(directory)

/**
 * The visible entries of [directory], folders first, then by name or the files page's sort mode: folders with the number of the
 * library's songs below them, the library's songs, and other audio files.
 */
suspend fun listFiles(context: Context, directory: File): List<FileItem> {
    val songs = (SongsDelegate.INSTANCE as ISongs).searchByPath(context, directory.path + "/")
    val children = directory.listFiles().orEmpty().filterNot { it.isHidden }
        .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
    val items = children.mapNotNull { file ->
        val content = if (file.isDirectory) {
            FileItem.FolderContent(songs.count { it.data.startsWith(file.path + "/") })
        } else {
            songs.firstOrNull { it.data == file.path }?.let { FileItem.SongContent(it) }
                ?: FileItem.AudioFileContent.takeIf {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())?.startsWith("audio/") == true
                }
        }
        content?.let { FileItem(file.name, file.path, file.lastModified(), file.length(), it) }
    }
    // Then in the order of the files page's sort mode, folders still first.
    return items.sortedByMode(PreferenceStore(context).get(FilesPage.FILE_SORT_MODE).data).sortedBy { !it.isDirectory }
}

/** Remembers the first visible row [saveCurrent] of the current path, then shows [path]. */
fun ExplorerViewModel.saveAndSwitch(context: Context, path: ActualMediaPath, saveCurrent: Int) {
    scrollPositions[pathState.value] = saveCurrent
    pathState.value = path
    refreshFiles(context, path)
}

/** [file]'s index in the current listing, or else in the one before it (a removed file). */
fun ExplorerViewModel.indexOf(file: FileItem): Int = listed.indexOf(file).takeIf { it >= 0 } ?: previous.indexOf(file)

/**
 * Lists the folder of [mediaPath] and sends the changes from the listing before: each file gone
 * ('d'), then each file of the new listing in order ('a'), which an adapter that already has it
 * keeps.
 */
suspend fun ExplorerViewModel.fetchPath(context: Context, mediaPath: ActualMediaPath) {
    loadingState.value = true
    val files = listFiles(context, mediaPath.file())
    if (mediaPath == pathState.value) {
        previous = listed
        listed = files
        // In a new order (a sort change) every file goes and comes back at its new place.
        val reordered = previous.filter { it in files } != files.filter { it in previous }
        filesState.value = previous.filter { reordered || it !in files }.map { 'd' to it } + files.map { 'a' to it }
    }
    loadingState.value = false
}
