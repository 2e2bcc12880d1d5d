package unnamed

import player.phonograph.foundation.mediastore.sortKey
import player.phonograph.model.Song

/**
 * What a list of the library is sorted by (with [SortMode.revert] for the direction).
 *
 * One constant per column: the first-commit callers spell the same columns several ways
 * (`SONG_YEAR` / `Year` / `YEAR`, `DATE_ADDED` / `ADDED_DATE`, `SONG_NAME` / `ALPHABETICAL` /
 * `DISPLAY_NAME`, `MEDIA_STORE` / `PATH` ...); they all mean the constants below. [DISPLAY_NAME]
 * is the title of a song and the name of an album, artist, genre or playlist.
 */
enum class SongColumn {
    ID,
    DISPLAY_NAME,
    ALBUM_NAME,
    ARTIST_NAME,
    ALBUM_ARTIST_NAME,
    COMPOSER,
    YEAR,
    DURATION,
    TRACK_NUMBER,
    ADDED_DATE,
    MODIFIED_DATE,
    PATH,
    SONG_COUNT,
    ALBUM_COUNT,
    SIZE;

    /** Orders songs by this column, ascending; ties keep their order. */
    fun songComparator(): Comparator<Song> =
        Comparator { a, b -> NAME_ORDER.compare(sortKey(a, this), sortKey(b, this)) }

    companion object {
        /** Nulls first, strings without regard to case, then everything else by its natural order. */
        @JvmField
        val NAME_ORDER: Comparator<Any?> = Comparator { a, b ->
            when {
                a === b                       -> 0
                a == null                     -> -1
                b == null                     -> 1
                a is String && b is String    -> String.CASE_INSENSITIVE_ORDER.compare(a, b)
                else                          -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any>).compareTo(b)
            }
        }
    }
}
