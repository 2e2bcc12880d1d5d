package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object TimeFormats {
    /** Formats a lyrics line's time in milliseconds as mm:ss.SS (the time zone kept at UTC). */
    @JvmField
    val lyricsTime: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat("mm:ss.SSS", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
