/*
 * Writes a position, a repeat mode and a shuffle mode straight into ApplicationSetup's preferences
 * file. It then checks what a newly built instance reports, including how an unknown repeat value
 * is mapped.
 */
package unnamed

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.model.service.RepeatMode

@RunWith(RobolectricTestRunner::class)
class ApplicationSetupTest {

    /**
     * commit() writes synchronously, so the values are already stored when the ApplicationSetup
     * constructor runs.
     */
    private fun managerWith(position: Int, repeat: Int, shuffle: Int): ApplicationSetup {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(ApplicationSetup.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putInt(ApplicationSetup.KEY_CURRENT_POSITION, position)
            .putInt(ApplicationSetup.KEY_REPEAT_MODE, repeat)
            .putInt(ApplicationSetup.KEY_SHUFFLE_MODE, shuffle)
            .commit()
        return ApplicationSetup(app)
    }

    @Test
    fun restoresSavedStateAndFallsBackForUnknownRepeatMode() {
        // The stored repeat value 2 is read as REPEAT_SINGLE_SONG. The position and shuffle values
        // come back as the raw ints.
        val saved = managerWith(position = 3, repeat = 2, shuffle = 1)
        assertEquals(3, saved.currentPosition())
        assertEquals(RepeatMode.REPEAT_SINGLE_SONG, saved.repeatMode())
        assertEquals(1, saved.shuffleMode())
        // The song lists are not stored here: the saved position points outside the empty queue.
        assertNull(saved.currentSong())

        // 7 matches no repeat mode, so the instance reports NONE.
        assertEquals(RepeatMode.NONE, managerWith(position = 0, repeat = 7, shuffle = 0).repeatMode())
    }
}
