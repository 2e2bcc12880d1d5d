/*
 * Checks that the album cover pager's page listener moves playback. A real MusicService is built
 * under Robolectric and assigned to MusicPlayerRemote, three songs are queued from position 0, and
 * selecting a page plays the song at that queue position. tearDown clears the static service so
 * later tests don't see it.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import player.phonograph.model.Song
import player.phonograph.service.MusicService

@RunWith(RobolectricTestRunner::class)
class AlbumCoverSwipeTest {

    @After
    fun tearDown() {
        MusicPlayerRemote.service = null
    }

    @Test
    fun swipingToACoverPlaysItsSong() {
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        MusicPlayerRemote.service = service
        // Each song gets its id and a matching title and path from the range value, so the songs
        // differ from one another.
        val songs = (1L..3L).map { Song(0, 0, it, 1000, 0, 0, 7, 1, "t$it", "/data/t$it.mp3", null, null, null, null) }
        MusicPlayerRemote.playNow(songs, 0, shuffle = false)
        // The album cover pager's listener: the page swiped to is played.
        PageChangeListener2(1).onPageSelected(2)
        // The position follows the selected page index, zero-based, so selecting page 2 plays
        // songs[2].
        assertEquals(2, MusicPlayerRemote.position)
        assertEquals(songs[2], service.controller.currentSong)
    }
}
