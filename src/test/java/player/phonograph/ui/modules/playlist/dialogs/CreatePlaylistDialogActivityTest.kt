/*
 * Saves a playlist through CreatePlaylistDialogActivity into an in-memory Room database provided
 * through Koin, then reads it back through the playlist DAO. The songs are passed in the id order
 * 3, 1, 2, so the stored positions show that the given order is kept rather than the ids being
 * sorted. A blank name must keep the dialog open with an error and store nothing.
 */
package player.phonograph.ui.modules.playlist.dialogs

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase

@RunWith(RobolectricTestRunner::class)
class CreatePlaylistDialogActivityTest {

    private val songs = listOf(3L, 1L, 2L).map {
        // Only the id (third argument), the title and the path differ between the songs; every
        // other field is fixed.
        Song(0, 2000, it, 60_000, 0, 0, 0, 0, "t$it", "/music/$it.mp3", null, null, null, null)
    }

    private lateinit var db: MusicDatabase
    /**
     * A getter, so dao always uses the database built for the current test.
     */
    private val dao get() = db.playlistDao()

    // The dialog writes to Koin's database: an in-memory one here.
    @Before
    fun useInMemoryDatabase() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MusicDatabase::class.java).build()
        // Registers this database as the single instance Koin hands out, so the activity writes
        // where the test reads.
        loadKoinModules(module { single { db } })
    }

    @After
    fun close() = db.close()

    private fun openAndSave(name: String): CreatePlaylistDialogActivity {
        val intent = CreatePlaylistDialogActivity.create(RuntimeEnvironment.getApplication(), songs)
        val activity = Robolectric.buildActivity(CreatePlaylistDialogActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.create_playlist_name).setText(name)
        activity.findViewById<View>(R.id.create_playlist_save).performClick()
        // The playlist is written off the main thread; wait for the dialog to close.
        val end = System.currentTimeMillis() + 5_000
        // Waits up to 5 s for the dialog to finish. A timeout does not fail here, so callers check
        // isFinishing themselves.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun savingCreatesADatabasePlaylistWithTheSongsInOrder() = runBlocking {
        // The padded name is expected back as "Queue 1", so leading and trailing spaces are
        // trimmed.
        val activity = openAndSave("  Queue 1 ")
        assertTrue(activity.isFinishing)
        val playlist = dao.all().single()
        assertEquals("Queue 1", playlist.name)
        // Positions 0 to 2 must each hold an entry; assertNotNull reports a missing one before the
        // !! would throw.
        val stored = (0 until 3).map { assertNotNull(dao.songAt(playlist.id, it)); dao.songAt(playlist.id, it)!! }
        assertEquals(listOf(3L, 1L, 2L), stored.map { it.songId })
        assertEquals("/music/3.mp3", stored[0].path)
        // Three songs at zero-based positions give a last position of 2.
        assertEquals(2, dao.lastPosition(playlist.id))
    }

    @Test
    fun aBlankNameIsRefused() = runBlocking {
        val activity = openAndSave("   ")
        // The blank name keeps the dialog open, so openAndSave waits out its full 5 s.
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<EditText>(R.id.create_playlist_name).error)
        assertTrue(dao.all().isEmpty())
    }
}
