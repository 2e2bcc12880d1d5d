/*
 * Checks that LyricsInfo.activatedLyrics returns the lyrics at the given index, the same object,
 * and null when the index is past the end, including for an empty list.
 */
package player.phonograph.model.lyrics

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import player.phonograph.mechanism.lyrics.ActualTextLyrics

class LyricsInfoTest {

    @Test
    fun activatedLyricsIsTheSelectedOneOrNull() {
        val first = ActualTextLyrics(listOf("a"), LyricsSource.Embedded, null)
        val second = ActualTextLyrics(listOf("b"), LyricsSource.ManuallyLoaded, null)
        assertSame(second, LyricsInfo(listOf(first, second), 1).activatedLyrics)
        assertNull(LyricsInfo(listOf(first), 1).activatedLyrics)
        assertNull(LyricsInfo(emptyList(), 0).activatedLyrics)
    }
}
