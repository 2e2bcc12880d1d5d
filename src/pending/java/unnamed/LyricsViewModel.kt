package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.model.lyrics.LyricsInfo
import player.phonograph.model.lyrics.LyricsSource
import java.io.InputStreamReader
import java.util.Collections

class LyricsViewModel : CloseableViewModel {

    var pendingHolder: StateFlowHolder? = null

    var activeHolder: StateFlowHolder? = null

    val lyricsInfo: MutableStateFlow<LyricsInfo?> = MutableStateFlow(null)

    val toggleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val secondaryToggleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val textSize: MutableStateFlow<Float> = MutableStateFlow(22.0f)

    val textAlignment: MutableStateFlow<String> = MutableStateFlow("center")

    constructor() : super()

    suspend fun addLyrics(lyrics: AbsLyrics) {
        // Lyrics are read from the flow only after the one-second delay.
        delay(1000)

        val target: MutableStateFlow<LyricsInfo?> = this.lyricsInfo
        val old: LyricsInfo? = target.asStateFlow().value
        // New lyrics go to the end and the selected index is kept; the first lyrics added start at
        // index 0.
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

    suspend fun appendLyricsFrom(context: Context, uri: Uri) {
        val contentResolver: ContentResolver = context.contentResolver
        // Both stream and reader are closed by use. If openInputStream returns null or parsing
        // yields null, nothing is added.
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
