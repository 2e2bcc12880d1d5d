/*
 * Checks that QueueSong equality depends on both the song, compared by value, and its queue index,
 * so one song queued twice stays two set entries.
 */
package player.phonograph.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class QueueSongTest {

    private fun song(id: Long) = Song(1, 2000, id, 1000, 0, 0, 3, 4, "t$id", "/music/$id.mp3", null, null, null, null)

    @Test
    fun sameSongAtTwoIndexesStaysTwoEntries() {
        val a = song(7)
        assertEquals(QueueSong(a, 2), QueueSong(song(7), 2))
        assertNotEquals(QueueSong(a, 2), QueueSong(a, 5))
        assertEquals(2, listOf(QueueSong(a, 0), QueueSong(a, 1)).toSet().size)
    }
}
