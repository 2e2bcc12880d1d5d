package player.phonograph.model.lyrics

/**
 * The lyrics found for a song, a list of them; the one at [selectedIndex] is shown.
 */
data class LyricsInfo(
    val lyricsList: List<AbsLyrics>,
    val selectedIndex: Int,
) : List<AbsLyrics> by lyricsList {
    /** The selected lyrics, or null when [selectedIndex] is outside [lyricsList]. */
    val activatedLyrics: AbsLyrics? get() = lyricsList.getOrNull(selectedIndex)
}
