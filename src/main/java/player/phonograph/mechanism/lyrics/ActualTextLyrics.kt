package player.phonograph.mechanism.lyrics

import android.os.Parcel
import android.os.Parcelable
import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.model.lyrics.LyricsSource

/**
 * Plain lyrics without times: one entry of [lines] per line of text.
 */
class ActualTextLyrics(
    val lines: List<String>,
    override val source: LyricsSource,
    override val title: String?,
) : AbsLyrics() {

    override val lyricsLineArray: Array<String> get() = lines.toTypedArray()

    /** Plain lyrics have no times: -1 for every line. */
    override val lyricsTimeArray: IntArray get() = IntArray(lines.size) { -1 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(lines)
        source.writeToParcel(dest, flags)
        dest.writeString(title)
    }

    companion object {

        /** Splits [raw] into lines, dropping trailing blank ones; null when [raw] is blank. */
        @JvmStatic
        fun parse(raw: String, source: LyricsSource): ActualTextLyrics? {
            if (raw.isBlank()) return null
            return ActualTextLyrics(raw.lines().dropLastWhile { it.isBlank() }, source, null)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActualTextLyrics> {
            override fun createFromParcel(source: Parcel): ActualTextLyrics {
                val lines = source.createStringArrayList() ?: arrayListOf()
                val lyricsSource = LyricsSource.CREATOR.createFromParcel(source)
                return ActualTextLyrics(lines, lyricsSource, source.readString())
            }

            override fun newArray(size: Int): Array<ActualTextLyrics?> = arrayOfNulls(size)
        }
    }
}
