package player.phonograph.mechanism.lyrics

import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.model.lyrics.LyricsSource

/**
 * Reads lyrics text: LRC when any line carries a time tag, plain text otherwise.
 */
object LyricsParser {

    /** Null when [raw] is blank. */
    @JvmStatic
    fun parse(raw: String, source: LyricsSource): AbsLyrics? =
        ActualLrcLyrics.parse(raw, source) ?: ActualTextLyrics.parse(raw, source)
}
