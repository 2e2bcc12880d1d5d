/*
 * Plays a three-song queue through MusicPlayerRemote, then expands the player and opens its queue.
 * Through QueueViewModel it moves the last song to the top. It then presses "save as playlist" and
 * checks that CreatePlaylistDialogActivity is started with the songs in the new queue order,
 * carried as a serializable list.
 */
package unnamed

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity

@RunWith(RobolectricTestRunner::class)
class QueueSaveAsPlaylistTest {

    class TestActivity : SlidingPanelActivity() {
        override fun createContentView(): View = wrapSlidingMusicPanel(View(this))
    }

    /**
     * Set inside the test; tearDown assumes this happened, so a test that never assigns it fails
     * in tearDown.
     */
    private lateinit var controller: ActivityController<TestActivity>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() {
        controller.destroy()
    }

    @Test
    fun saveAsPlaylistOpensThePlaylistCreatorWithTheQueueInOrder() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        // Each index from 0 to 2 gives the song's id, title and path; for example, index 2 gives
        // title "t2" and path "/music/2.mp3".
        val songs = (0 until 3).map {
            Song(it, 2000, it.toLong(), 60_000, 0, 0, 0, 0, "t$it", "/music/$it.mp3", null, null, null, null)
        }
        songs.forEach {
            // Registers a 60-second duration for each path so the shadow player can prepare every
            // song in the queue.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.data), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        registerMusicServiceBinding(app)
        controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        idle()
        // Playback is started once the activity and its service binding exist, and the following
        // idle lets the queue reach the UI.
        MusicPlayerRemote.playNow(songs, 0, shuffle = false)
        idle()
        val activity = controller.get()
        activity.slidingPanel.panelState = PanelState.EXPANDED
        idle()
        val view = activity.playerFragment.requireView()
        view.findViewById<View>(R.id.player_queue_button).performClick()
        idle()
        // Moves the song at index 2 to the front: t0, t1, t2 becomes t2, t0, t1, which is the
        // order checked at the end.
        ViewModelProvider(activity)[QueueViewModel::class.java].moveToTop(2)
        idle()

        // The save button is found in the player fragment's view, the same view that holds the
        // queue button.
        view.findViewById<View>(R.id.queue_save_as_playlist).performClick()
        // Pops the intent that the click recorded as the next started activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CreatePlaylistDialogActivity::class.java.name, intent.component?.className)
        // The songs travel as a Serializable extra, so the cast to List<Song> is unchecked.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val extra = intent.getSerializableExtra("songs") as List<Song>
        assertEquals(listOf("t2", "t0", "t1"), extra.map { it.title })
    }
}
