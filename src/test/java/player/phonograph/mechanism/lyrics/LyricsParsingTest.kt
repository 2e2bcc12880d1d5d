/*
 * Checks LRC and plain-text lyrics parsing, line lookup by playback position, and Parcel round
 * trips. ActualLrcLyrics.parse turns time tags into milliseconds, reads the ti, length and offset
 * tags, joins lines that share a time with a newline, and returns null for text with no time tag.
 * In that case LyricsParser.parse falls back to ActualTextLyrics.
 */
package player.phonograph.mechanism.lyrics

import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.phonograph.model.lyrics.LyricsSource

@RunWith(RobolectricTestRunner::class)
class LyricsParsingTest {

    /**
     * Covers one- and three-digit fractions, a colon before the fraction, one line with two times,
     * a repeated time, an untimed line and padded text.
     */
    private val lrc = """
        [ti:Song Title]
        [ar:Someone]
        [length:03:05.50]
        [00:01.5]first
        [00:10.20][01:00.000]chorus
        [00:10.20]second voice
        not a timed line
        [00:20:30]  third  
    """.trimIndent()

    @Test
    fun lrcTimesTagsAndSharedTimes() {
        val lyrics = ActualLrcLyrics.parse(lrc, LyricsSource.ExternalPrecise)!!
        assertEquals("Song Title", lyrics.title)
        // A length of 03:05.50 is 3 × 60 000 + 5 500 = 185 500 ms.
        assertEquals(185_500L, lyrics.totalTime)
        // Times come out sorted. A fraction of 01.5 gives 1 500, so one digit means tenths,
        // 00:20:30 reads as 20.3 s, and 01:00.000 reads as 60 000 ms. The shared 10.20 joins
        // chorus and second voice, the untimed line is dropped and third is trimmed.
        assertArrayEquals(intArrayOf(1_500, 10_200, 20_300, 60_000), lyrics.lyricsTimeArray)
        assertArrayEquals(arrayOf("first", "chorus\nsecond voice", "third", "chorus"), lyrics.lyricsLineArray)
    }

    @Test
    fun lineNumberFollowsPositionAndOffset() {
        val lyrics = ActualLrcLyrics.parse(lrc, LyricsSource.ExternalPrecise)!!
        // getLineNumber returns the index of the last line whose time is at or before the
        // position, or -1 before the first line.
        assertEquals(-1, lyrics.getLineNumber(1_499))
        assertEquals(0, lyrics.getLineNumber(1_500))
        assertEquals(1, lyrics.getLineNumber(20_299))
        assertEquals(3, lyrics.getLineNumber(500_000))

        val shifted = ActualLrcLyrics.parse("[offset:+500]\n[00:01.00]a\n[00:02.00]b", LyricsSource.Embedded)!!
        // An offset of +500 is subtracted, so 1 000 and 2 000 become 500 and 1 500.
        assertArrayEquals(intArrayOf(500, 1_500), shifted.lyricsTimeArray)
        assertEquals(1, shifted.getLineNumber(1_500))
    }

    @Test
    fun textWithoutTimeTagsBecomesPlainLyrics() {
        assertNull(ActualLrcLyrics.parse("[ti:x]\nline", LyricsSource.ManuallyLoaded))
        val text = LyricsParser.parse("line one\nline two\n\n", LyricsSource.ManuallyLoaded)
        assertTrue(text is ActualTextLyrics)
        assertArrayEquals(arrayOf("line one", "line two"), text!!.lyricsLineArray)
        assertArrayEquals(intArrayOf(-1, -1), text.lyricsTimeArray)
        assertTrue(LyricsParser.parse(lrc, LyricsSource.ManuallyLoaded) is ActualLrcLyrics)
        assertNull(LyricsParser.parse("  \n", LyricsSource.ManuallyLoaded))
    }

    @Test
    fun parcelRoundTrips() {
        val parcel = Parcel.obtain()
        ActualLrcLyrics.parse("[offset:-200]\n$lrc", LyricsSource.ExternalDecorated)!!.writeToParcel(parcel, 0)
        ActualTextLyrics(listOf("a", "b"), LyricsSource.ManuallyLoaded, "t").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val lrcCopy = ActualLrcLyrics.CREATOR.createFromParcel(parcel)
        assertEquals(LyricsSource.ExternalDecorated, lrcCopy.source)
        assertEquals("Song Title", lrcCopy.title)
        assertEquals(185_500L, lrcCopy.totalTime)
        assertEquals(-200L, lrcCopy.offset)
        // An offset of -200 adds 200 ms to every time, and the offset itself survives the parcel.
        assertArrayEquals(intArrayOf(1_700, 10_400, 20_500, 60_200), lrcCopy.lyricsTimeArray)
        assertEquals("chorus\nsecond voice", lrcCopy.lyricsLineArray[1])

        val textCopy = ActualTextLyrics.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("a", "b"), textCopy.lines)
        assertEquals(LyricsSource.ManuallyLoaded, textCopy.source)
        assertEquals("t", textCopy.title)
        parcel.recycle()
    }
}
