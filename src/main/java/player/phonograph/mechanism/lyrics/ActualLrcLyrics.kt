package player.phonograph.mechanism.lyrics

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.model.lyrics.LyricsSource

/**
 * Synchronized (LRC) lyrics: [lyrics] maps the time of each line, in milliseconds as written in
 * the file, to its text. [offset] is the LRC `[offset:]` in milliseconds (positive shows lines
 * sooner); [totalTime] is the `[length:]` in milliseconds, or -1 when not given.
 */
class ActualLrcLyrics(
    val lyrics: SparseArray<String>,
    override val source: LyricsSource,
    override val title: String?,
    val totalTime: Long,
    val offset: Long,
) : AbsLyrics() {

    override val lyricsLineArray: Array<String>
        get() = Array(lyrics.size()) { lyrics.valueAt(it) }

    /** Times with [offset] applied, never below zero, in line order. */
    override val lyricsTimeArray: IntArray
        get() = IntArray(lyrics.size()) { (lyrics.keyAt(it) - offset).coerceAtLeast(0).toInt() }

    /**
     * The index of the line being sung at [position] milliseconds: the last line whose time is not
     * after it, or -1 before the first line.
     */
    fun getLineNumber(position: Int): Int {
        val times = lyricsTimeArray
        var low = 0
        var high = times.size - 1
        var found = -1
        while (low <= high) {
            val mid = (low + high) ushr 1
            if (times[mid] <= position) {
                found = mid
                low = mid + 1
            } else {
                high = mid - 1
            }
        }
        return found
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val size = lyrics.size()
        dest.writeInt(size)
        for (index in 0 until size) {
            dest.writeInt(lyrics.keyAt(index))
            dest.writeString(lyrics.valueAt(index))
        }
        source.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeLong(totalTime)
        dest.writeLong(offset)
    }

    companion object {

        private val TIME_TAG = Regex("""^\[(\d{1,3}):(\d{1,2})(?:[.:](\d{1,3}))?]""")
        private val ID_TAG = Regex("""^\[([A-Za-z]+):(.*)]$""")
        private val LENGTH = Regex("""^(\d{1,3}):(\d{1,2})(?:[.:](\d{1,3}))?$""")

        /**
         * Parses LRC text, or returns null when no line carries a time tag. A line may carry
         * several time tags; lines sharing a time are joined with a line break. `[ti:]`,
         * `[offset:]` and `[length:]` are read, other ID tags and untimed lines are ignored.
         */
        @JvmStatic
        fun parse(raw: String, source: LyricsSource): ActualLrcLyrics? {
            val lines = SparseArray<String>()
            var title: String? = null
            var offset = 0L
            var totalTime = -1L
            for (rawLine in raw.lines()) {
                var rest = rawLine.trim()
                val times = ArrayList<Int>(1)
                while (true) {
                    val match = TIME_TAG.find(rest) ?: break
                    times.add(toMillis(match.groupValues[1], match.groupValues[2], match.groupValues[3]))
                    rest = rest.substring(match.range.last + 1)
                }
                if (times.isNotEmpty()) {
                    val text = rest.trim()
                    for (time in times) {
                        val previous = lines.get(time)
                        lines.put(time, if (previous == null) text else previous + "\n" + text)
                    }
                    continue
                }
                val tag = ID_TAG.find(rest) ?: continue
                val value = tag.groupValues[2].trim()
                when (tag.groupValues[1].lowercase()) {
                    "ti" -> title = value.ifEmpty { null }
                    "offset" -> offset = value.removePrefix("+").toLongOrNull() ?: offset
                    "length" -> totalTime = parseLength(value) ?: totalTime
                }
            }
            if (lines.size() == 0) return null
            return ActualLrcLyrics(lines, source, title, totalTime, offset)
        }

        /** A fraction of one digit is tenths, two digits hundredths, three milliseconds. */
        private fun toMillis(minutes: String, seconds: String, fraction: String): Int {
            val fractionMillis = when (fraction.length) {
                1 -> fraction.toInt() * 100
                2 -> fraction.toInt() * 10
                3 -> fraction.toInt()
                else -> 0
            }
            return (minutes.toInt() * 60 + seconds.toInt()) * 1000 + fractionMillis
        }

        private fun parseLength(value: String): Long? {
            val match = LENGTH.find(value) ?: return null
            return toMillis(match.groupValues[1], match.groupValues[2], match.groupValues[3]).toLong()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActualLrcLyrics> {
            override fun createFromParcel(source: Parcel): ActualLrcLyrics {
                var count = source.readInt()
                val lines = SparseArray<String>(count)
                while (count-- > 0) {
                    lines.put(source.readInt(), source.readString())
                }
                val lyricsSource = LyricsSource.CREATOR.createFromParcel(source)
                val title = source.readString()
                val totalTime = source.readLong()
                val offset = source.readLong()
                return ActualLrcLyrics(lines, lyricsSource, title, totalTime, offset)
            }

            override fun newArray(size: Int): Array<ActualLrcLyrics?> = arrayOfNulls(size)
        }
    }
}
