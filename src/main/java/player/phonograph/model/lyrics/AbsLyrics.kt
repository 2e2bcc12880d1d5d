package player.phonograph.model.lyrics

import android.os.Parcelable

/**
 * A set of lyrics: its lines, the time of each line in milliseconds (-1 when the lyrics carry no
 * times), an optional title and where it came from.
 */
abstract class AbsLyrics : Parcelable {
    abstract val title: String?
    abstract val source: LyricsSource
    abstract val lyricsLineArray: Array<String>
    abstract val lyricsTimeArray: IntArray

    override fun describeContents(): Int = 0
}
