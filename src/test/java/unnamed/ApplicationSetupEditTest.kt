/*
 * Tests how ApplicationSetup's play queue is navigated and edited, using a Robolectric
 * application. Each test builds a new instance through queue(), which loads the six songs of songs
 * unshuffled at a chosen position and then sets a repeat mode. The tests then call position,
 * shuffle and edit methods and check the order, the current index and the current song. The last
 * test shows the queue and modes are persisted, because a second instance built on the same
 * application reads them back.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.model.Song
import player.phonograph.model.service.RepeatMode
import player.phonograph.model.service.RepeatMode.NONE
import player.phonograph.model.service.RepeatMode.REPEAT_QUEUE
import player.phonograph.model.service.RepeatMode.REPEAT_SINGLE_SONG

@RunWith(RobolectricTestRunner::class)
class ApplicationSetupEditTest {

    /**
     * The six songs are compared by value, through equality, indexOf and toSet. Their trackNumber
     * equals their index, which the move and insert assertions map back to.
     */
    private val songs = (0 until 6).map { song(it) }

    /**
     * Each song gets a distinct title t0..t5 and path /music/0.mp3../music/5.mp3. All its other
     * fields are fixed.
     */
    private fun song(i: Int) =
        Song(i, 2000, i.toLong(), 1000, 0, 0, 0, 0, "t$i", "/music/$i.mp3", null, null, null, null)

    /**
     * The queue is swapped in before the repeat mode is set, with shuffle off. That keeps the
     * songs in list order and puts the current index at position. The defaults are position 0 and
     * NONE.
     */
    private fun queue(position: Int = 0, mode: RepeatMode = NONE) =
        ApplicationSetup(RuntimeEnvironment.getApplication()).apply {
            swapQueue(songs, position, shuffle = false)
            setRepeatMode(mode)
        }

    @Test
    fun nextAndPreviousFollowTheRepeatMode() {
        // Inside the queue every mode moves by one; a song ending under REPEAT_SINGLE_SONG replays.
        for (mode in RepeatMode.entries) {
            // A manual skip from index 2 gives 3 in every mode, and previous gives 1, because
            // neither end of the six-song queue is reached.
            assertEquals(3, queue(2, mode).nextPosition(manual = true))
            assertEquals(1, queue(2, mode).previousPosition())
        }
        // An automatic advance at index 2 under REPEAT_SINGLE_SONG returns 2 again. A manual skip
        // under the same mode returns 3, as the loop above checks.
        assertEquals(2, queue(2, REPEAT_SINGLE_SONG).nextPosition(manual = false))
        assertEquals(3, queue(2, REPEAT_QUEUE).nextPosition(manual = false))
        // At the ends: NONE stops (next) or restarts the first song (previous), the others wrap.
        assertEquals(-1, queue(5, NONE).nextPosition(manual = false))
        assertEquals(0, queue(5, REPEAT_QUEUE).nextPosition(manual = false))
        // At the last index, 5, a manual skip under REPEAT_SINGLE_SONG wraps to 0 like
        // REPEAT_QUEUE rather than replaying 5.
        assertEquals(0, queue(5, REPEAT_SINGLE_SONG).nextPosition(manual = true))
        assertEquals(0, queue(0, NONE).previousPosition())
        assertEquals(5, queue(0, REPEAT_QUEUE).previousPosition())
        assertEquals(5, queue(0, REPEAT_SINGLE_SONG).previousPosition())
    }

    @Test
    fun shuffleKeepsTheCurrentSongFirstAndRestoresTheOrder() {
        val queue = queue(position = 3)
        // Shuffling from index 3 moves songs[3] to the front and sets the current index to 0. It
        // keeps the unshuffled list as the original queue.
        queue.setShuffleMode(ShuffleMode.SHUFFLE)
        assertEquals(0, queue.currentPosition())
        assertEquals(songs[3], queue.playingQueue()[0])
        assertEquals(songs.toSet(), queue.playingQueue().toSet())
        assertEquals(songs, queue.originalPlayingQueue())

        // Shuffled index 2 is some other song. Turning shuffle off must restore list order and
        // move the index to where that song sits in songs.
        queue.setPosition(2)
        val current = queue.currentSong()
        queue.setShuffleMode(ShuffleMode.NONE)
        assertEquals(songs, queue.playingQueue())
        assertEquals(songs.indexOf(current), queue.currentPosition())
    }

    @Test
    fun moveAndRemoveKeepTheCurrentSong() {
        val queue = queue(position = 2)
        // Trace for move(4, 1): song 4 is taken out and inserted at index 1, giving 0,4,1,2,3,5.
        // The current song 2 shifts from index 2 to 3.
        queue.move(4, 1) // from after the current song to before it
        assertEquals(listOf(0, 4, 1, 2, 3, 5), queue.playingQueue().map { it.trackNumber })
        assertEquals(songs[2], queue.currentSong())
        // move(1, 4) puts song 4 back, giving 0,1,2,3,4,5, and the current index returns to 2.
        queue.move(1, 4) // from before to after
        assertEquals(songs[2], queue.currentSong())
        // When the moved song is the current one, the index follows it to 0. The order becomes
        // 2,0,1,3,4,5.
        queue.move(2, 0) // the current song itself
        assertEquals(0, queue.currentPosition())
        assertEquals(songs[2], queue.currentSong())

        // Removing index 3 (song 3), which lies after the current index 0, leaves the index alone.
        // The order becomes 2,0,1,4,5.
        queue.remove(3)
        assertEquals(songs[2], queue.currentSong())
        queue.setPosition(3)
        val current = queue.currentSong()
        // Index 3 now holds song 4. Removing index 0, which is before it, lowers the current index
        // from 3 to 2.
        queue.remove(0)
        assertEquals(current, queue.currentSong())
        assertEquals(2, queue.currentPosition())
    }

    @Test
    fun playNextAndEnqueueInsertAfterTheCurrentSongAndAtTheEnd() {
        val queue = queue(position = 1)
        // playNext inserts at current index + 1, which is 2. enqueue appends after the last song.
        // The current song stays song 1 at index 1.
        queue.playNext(listOf(song(10)))
        queue.enqueue(listOf(song(11)))
        assertEquals(listOf(0, 1, 10, 2, 3, 4, 5, 11), queue.playingQueue().map { it.trackNumber })
        assertEquals(songs[1], queue.currentSong())
    }

    @Test
    fun queueSurvivesARestart() {
        val app = RuntimeEnvironment.getApplication()
        val queue = queue(position = 4, mode = REPEAT_QUEUE)
        queue.setShuffleMode(ShuffleMode.SHUFFLE)
        // A second instance on the same application must read back the shuffled queue, the
        // original order, the current song and both modes. shuffleMode() returns the stored Int,
        // so it is compared with ShuffleMode.SHUFFLE.value.
        val restored = ApplicationSetup(app)
        assertEquals(queue.playingQueue(), restored.playingQueue())
        assertEquals(songs, restored.originalPlayingQueue())
        assertEquals(songs[4], restored.currentSong())
        assertEquals(REPEAT_QUEUE, restored.repeatMode())
        assertEquals(ShuffleMode.SHUFFLE.value, restored.shuffleMode())
    }
}
