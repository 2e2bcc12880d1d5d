package unnamed

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.net.Uri
import java.io.BufferedWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.PlaylistReader
import player.phonograph.model.playlist.PlaylistWriter

/**
 * Reads and edits a playlist file (M3U): each line that is neither blank nor a `#` comment names a
 * song's path, absolute or relative to the file's folder. In [mode] 1 a playlist that MediaStore
 * knows is read from MediaStore's members instead. Edits rewrite the file with the songs found.
 */
class FilePlaylistReader(val location: FilePlaylistLocation, val mode: Int) : PlaylistReader, PlaylistWriter {

    override suspend fun allSongs(context: Context): List<Song> = withContext(Dispatchers.IO) {
        if (mode == 1 && location.mediastoreId > 0) {
            MediaStorePlaylists.members(context, location)
        } else {
            val file = File(location.path)
            if (!file.exists()) return@withContext emptyList()
            file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.mapNotNull { entry ->
                val path = if (entry.startsWith("/")) entry else File(file.parentFile, entry).path
                (SongsDelegate.INSTANCE as ISongs).path(context, path, false)
            }
        }
    }

    override suspend fun appendSongs(context: Context, songs: List<Song>) {
        write(context, allSongs(context) + songs)
    }

    override suspend fun moveSong(context: Context, from: Int, to: Int): Boolean {
        val songs = allSongs(context).toMutableList()
        if (from !in songs.indices || to !in songs.indices) return false
        songs.add(to, songs.removeAt(from))
        return write(context, songs)
    }

    override suspend fun removeSong(context: Context, song: Song, position: Long): Boolean {
        val songs = allSongs(context).toMutableList()
        val index = if (position < 0) songs.indexOfFirst { it.id == song.id } else position.toInt()
        if (index !in songs.indices || songs[index].id != song.id) return false
        songs.removeAt(index)
        return write(context, songs)
    }

    /** Renames the file to [value] with its extension, in the same folder. */
    override suspend fun rename(context: Context, value: String): Boolean = withContext(Dispatchers.IO) {
        val file = File(location.path)
        val target = File(file.parentFile, value + file.name.substring(file.name.lastIndexOf('.').let { if (it < 0) file.name.length else it }))
        !target.exists() && file.renameTo(target)
    }

    private suspend fun write(context: Context, songs: List<Song>): Boolean =
        writeSongs(context, Uri.fromFile(File(location.path)), songs)
}

/**
 * Writes [songs] as an M3U playlist to [uri] (as the first commit's `WidgetHelper.writeSongs`):
 * "rwt" truncates the file, so a shorter list leaves no trailing old entries; false when no stream
 * can be opened or writing fails. Then tells the playlist lists to reload.
 */
suspend fun writeSongs(context: Context, uri: Uri, songs: List<Song>): Boolean = withContext(Dispatchers.IO) {
    val stream = context.contentResolver.openOutputStream(uri, "rwt") ?: return@withContext false
    stream.use {
        try {
            stream.bufferedWriter().use { writer -> SongListWriter.write(writer, songs, true) }
            delay(250L)
            sendPlaylistsChanged(context)
            true
        } catch (e: Exception) {
            QueueSongHelper.reportError(context, "SAFUtil", "Failed to write $uri", e)
            false
        }
    }
}

/** Sent locally after playlists changed, so that playlist lists reload. */
const val PLAYLISTS_CHANGED = "player.phonograph.playlists_changed"

fun sendPlaylistsChanged(context: Context) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(PLAYLISTS_CHANGED))
}

/** Writes songs as an M3U playlist. */
object SongListWriter {

    /**
     * The #EXTM3U header is written only when [useEnhance] is set, but every entry gets an #EXTINF
     * line. Each entry starts with a newline, so the file has no trailing newline.
     */
    fun write(writer: BufferedWriter, songs: List<Song>, useEnhance: Boolean) {
        if (useEnhance) writer.write("#EXTM3U")
        for (song in songs) {
            writer.write("\n#EXTINF:" + song.duration + "," + song.artistName + " - " + song.title + "\n" + song.data)
        }
    }
}
