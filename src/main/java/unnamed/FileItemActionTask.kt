/*
 * Runs one of four actions on a file entry, chosen by variant: share its song, play its songs
 * once, queue them, or play them next. For variant 0 the song is taken from the entry's content
 * when that content is a song, and is otherwise looked up in the songs repository. Variant 0
 * returns Unit and the other branches return true.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import player.phonograph.model.Song
import player.phonograph.model.file.FileItem
import player.phonograph.model.file.FileItem.SongContent
import player.phonograph.model.repo.loader.ISongs

internal class FileItemActionTask(private val item: FileItem, private val context: Context, private val variant: Int) {

    suspend fun run(scope: CoroutineScope): Any {
        return when (variant) {
            0 -> {
                val content = item.content
                val result: Song? = if (content is SongContent) {
                    content.song
                } else {
                    val getSong = item.mediaPath
                    val idIndicator = getSong.mediaId
                    val getRepo: ISongs = (SongsDelegate.INSTANCE as ISongs)
                    // Media ids above zero are looked up by id; an id of zero or below falls back
                    // to a lookup by the entry's path.
                    if (idIndicator > 0L) {
                        getRepo.id(context, idIndicator)
                    } else {
                        val pathIndicator = getSong.path
                        getRepo.path(context, pathIndicator, true)
                    }
                }
                // If no song is found, nothing is shared and the branch still returns Unit.
                if (result != null) shareSong(context, result)
                Unit
            }
            1 -> {
                FileItemSongs.listSongs(item, context).playOnce()
                true
            }
            2 -> {
                FileItemSongs.listSongs(item, context).queueSongs()
                true
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here, including negative ones.
                FileItemSongs.listSongs(item, context).playNext()
                true
            }
        }
    }
}
