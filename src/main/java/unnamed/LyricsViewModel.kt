/*
 * Holds lyrics state for a player screen as StateFlows. loadLyricsFor replaces lyricsInfo with a
 * search result computed on the IO dispatcher. appendLyricsFrom parses a document from a content
 * Uri and passes it to addLyrics, which appends it to the current list. The display settings (the
 * toggles, text size and alignment) are separate flows with fixed defaults.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import player.phonograph.mechanism.lyrics.LyricsParser
import player.phonograph.model.Song
import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.model.lyrics.LyricsInfo
import player.phonograph.model.lyrics.LyricsSource
import java.io.File
import java.io.InputStreamReader
import java.util.Collections

class LyricsViewModel : ViewModel {

    var pendingHolder: Job? = null

    var activeHolder: Job? = null

    @JvmField
    val lyricsInfo: MutableStateFlow<LyricsInfo?> = MutableStateFlow(null)

    val toggleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val secondaryToggleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val textSize: MutableStateFlow<Float> = MutableStateFlow(22.0f)

    val textAlignment: MutableStateFlow<String> = MutableStateFlow("center")

    constructor() : super()

    /** Replaces the lyrics with those that [LyricsLoader] finds for [song]; null without a song. */
    suspend fun loadLyricsFor(song: Song?) {
        lyricsInfo.emit(withContext(Dispatchers.IO) { song?.let { LyricsLoader.search(File(it.data), it.title) } })
    }

    /**
     * Waits one second, then appends. With existing info, [A, B] at selectedIndex 1 becomes [A, B,
     * lyrics], still at index 1. With no info, the result is [lyrics] at index 0.
     */
    suspend fun addLyrics(lyrics: AbsLyrics) {
        delay(1000)

        val target: MutableStateFlow<LyricsInfo?> = this.lyricsInfo
        val old: LyricsInfo? = target.asStateFlow().value
        val info = if (old != null) {
            LyricsInfo(
                old.lyricsList + Collections.singletonList(lyrics),
                old.selectedIndex,
            )
        } else {
            LyricsInfo(
                Collections.singletonList(lyrics),
                0,
            )
        }
        target.emit(info)
    }

    /**
     * Reads the whole Uri content as UTF-8 and parses it as manually loaded lyrics. If
     * openInputStream returns null or the parser gives null, nothing is added. Both the stream and
     * the reader are closed by use.
     */
    suspend fun appendLyricsFrom(context: Context, uri: Uri) {
        val contentResolver: ContentResolver = context.contentResolver
        val parseLyrics: AbsLyrics? = contentResolver.openInputStream(uri)?.use { stream ->
            InputStreamReader(stream, Charsets.UTF_8).use { reader ->
                LyricsParser.parse(reader.readText(), LyricsSource.ManuallyLoaded)
            }
        }
        if (parseLyrics != null) {
            addLyrics(parseLyrics)
        }
    }
}
