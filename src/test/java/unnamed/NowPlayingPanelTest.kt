/*
 * Exercises the mini player and the expanded now-playing player of a sliding-panel activity
 * against the real music service. Four songs are known only to ShadowMediaPlayer. setUp grants
 * permissions, registers each song's 60-second duration, binds the service, starts the activity
 * and plays the queue from the first song. Each test then acts through views or menus and idles
 * the main looper before checking MusicPlayerRemote or the views. tearDown destroys the activity
 * after each test.
 */
package unnamed

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.modules.player.MiniPlayerFragment

// A tall screen, so the queue view shows every row.
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class NowPlayingPanelTest {

    class TestActivity : SlidingPanelActivity() {
        override fun createContentView(): View = wrapSlidingMusicPanel(View(this))
    }

    /**
     * Four songs, t0 to t3, with ids 0 to 3 and paths under /music. Those paths exist only as
     * ShadowMediaPlayer data sources, registered in setUp.
     */
    private val songs = (0 until 4).map {
        Song(it, 2000, it.toLong(), 60_000, 0, 0, 0, 0, "t$it", "/music/$it.mp3", null, null, null, null)
    }

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var controller: ActivityController<TestActivity>
    /**
     * Valid only after setUp has built the controller.
     */
    private val activity get() = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        songs.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.data), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        registerMusicServiceBinding(app)
        controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        idle()
        // Starts at index 0 without shuffle, so every test begins with t0 playing.
        MusicPlayerRemote.playNow(songs, 0, shuffle = false)
        idle()
    }

    @After
    fun tearDown() {
        // Unbinds the music service, which is shared by all activities.
        controller.destroy()
    }

    private fun TextView.string() = text.toString()

    /**
     * Expands the sliding panel and idles before returning, so the expanded player's views are
     * laid out when tests read them.
     */
    private fun player(): TintableView {
        activity.slidingPanel.panelState = PanelState.EXPANDED
        idle()
        return activity.playerFragment
    }

    @Test
    fun miniPlayerShowsThePlayingSongAndTogglesPlayback() {
        val mini = activity.binding.miniPlayerFragment.getFragment<MiniPlayerFragment>().requireView()
        assertEquals("t0", mini.findViewById<TextView>(R.id.mini_player_title).string())
        // Playback already began in setUp, so the first click pauses and the second resumes.
        assertTrue(MusicPlayerRemote.isPlaying)
        mini.findViewById<View>(R.id.mini_player_play_pause_button).performClick()
        idle()
        assertFalse(MusicPlayerRemote.isPlaying)
        mini.findViewById<View>(R.id.mini_player_play_pause_button).performClick()
        idle()
        assertTrue(MusicPlayerRemote.isPlaying)
    }

    @Test
    fun expandedPlayerShowsTheSongAndNextAndPreviousChangeIt() {
        val view = player().requireView()
        assertTrue(activity.playerFragment is NowPlayingFragmentOne)
        val title = view.findViewById<TextView>(R.id.player_song_title)
        assertEquals("t0", title.string())
        view.findViewById<View>(R.id.player_next_button).performClick()
        idle()
        assertEquals("t1", title.string())
        assertEquals(songs[1], MusicPlayerRemote.currentSong)
        view.findViewById<View>(R.id.player_prev_button).performClick()
        idle()
        assertEquals("t0", title.string())
    }

    @Test
    fun queueViewListsTheQueueAndItsMenuMovesAndRemoves() {
        val view = player().requireView()
        view.findViewById<View>(R.id.player_queue_button).performClick()
        idle()
        val list = view.findViewById<RecyclerView>(R.id.queue_recycler_view)
        // Reads the titles of the rows attached to the list. On the tall screen, these are all the
        // queue items.
        fun rows() = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.queue_item_title).string()
        }
        assertEquals(listOf("t0", "t1", "t2", "t3"), rows())

        fun menuAction(row: Int, action: Int) {
            list.getChildAt(row).findViewById<View>(R.id.queue_item_menu).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // Calls the popup's click listener directly with the item at the given index of the
            // popup's menu, without touching the popup's views.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(action))
            idle()
        }
        menuAction(0, 3) // move to bottom
        assertEquals(listOf("t1", "t2", "t3", "t0"), MusicPlayerRemote.playingQueue.map { it.title })
        // The list's rows follow the queue's new order.
        assertEquals(listOf("t1", "t2", "t3", "t0"), rows())
        menuAction(1, 4) // remove
        // Row 1 of the reordered queue t1, t2, t3, t0 is t2, so t2 is the song removed.
        assertEquals(listOf("t1", "t3", "t0"), MusicPlayerRemote.playingQueue.map { it.title })
        // Back closes the queue.
        activity.playerFragment.collapseToNormal()
        assertEquals(View.GONE, view.findViewById<View>(R.id.player_queue_container).visibility)
    }

    @Test
    fun collapsingShrinksTheControlsAndExpandingGrowsThemBack() {
        val view = player().requireView()
        val buttons = listOf(R.id.player_play_pause_fab, R.id.player_prev_button, R.id.player_shuffle_button, R.id.player_queue_button)
            .map { view.findViewById<View>(it) }
        activity.slidingPanel.panelState = PanelState.COLLAPSED
        idle()
        // When the panel is collapsed, these controls are scaled to zero height.
        buttons.forEach { assertEquals(0f, it.scaleY, 0.001f) }
        // Robolectric draws no frames, so the panel's slide back is not run: the panel's callback is called.
        activity.onPanelExpanded(activity.slidingPanel)
        // Advancing the paused looper by one second lets the controls grow back to full size
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buttons.forEach { assertEquals(1f, it.scaleX, 0.001f) }
    }

    @Test
    fun playerMenuOpensTheSleepTimer() {
        val player = player()
        player.toolbar!!.menu.performIdentifierAction(R.id.action_sleep_timer, 0)
        idle()
        assertTrue(player.childFragmentManager.findFragmentByTag("SET_SLEEP_TIMER") is SleepTimerDialog)
    }

    @Test
    fun playerMenuMarksAndUnmarksTheSongAFavoriteInTheLegacyFavoritesPlaylist() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder()
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        // Each copied file gets a one-second duration, so the shadowed player knows the real
        // library's songs.
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        MediaStoreStub.install(app, folder)
        // commit writes the flag synchronously, so it is in place before the sync and the menu
        // action below.
        PreferenceStore.preferences(app).edit().putBoolean("use_legacy_favorite_playlist_impl", true).commit()
        // Syncs the library from the stub MediaStore, then loads all its songs so playback can
        // start at index 1.
        val library = runBlocking { MusicLibrarySync.refresh(app); (SongsDelegate.INSTANCE as ISongs).all(app) }
        MusicPlayerRemote.playNow(library, 1, shuffle = false)
        val player = player()
        val song = MusicPlayerRemote.currentSong!!
        val favorite = player.toolbar!!.menu.findItem(R.id.action_favorite)
        fun toggleUntil(checked: Boolean) {
            player.toolbar!!.menu.performIdentifierAction(R.id.action_favorite, 0)
            // Polls up to 200 rounds of idling and 20 ms sleeps until the item's check state
            // matches. If it never does, the assertions below fail.
            for (i in 0 until 200) {
                idle()
                if (favorite.isChecked == checked) break
                Thread.sleep(20)
            }
        }
        // The mark creates MediaStore's "Favorites" playlist and adds the playing song to its members.
        toggleUntil(true)
        assertTrue(favorite.isChecked)
        assertEquals(listOf(song.id), runBlocking { FavoritesPlaylistReader.allSongs(app) }.map { it.id })
        // Unmarking rewrites the playlist's file without the song.
        toggleUntil(false)
        assertFalse(favorite.isChecked)
        assertEquals(emptyList<Long>(), runBlocking { FavoritesPlaylistReader.allSongs(app) }.map { it.id })
    }

    @Test
    fun playerColorTintsThePlayerToolbar() {
        val toolbar = player().toolbar!!
        // Setting a title makes the toolbar create its title TextView, which is looked up below.
        toolbar.title = "title"
        // The assertions below expect the pair's first colour on the toolbar title and its second
        // as the toolbar background.
        activity.playerState.playerColor.value = Pair(Color.WHITE, Color.BLACK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Color.BLACK, (toolbar.background as ColorDrawable).color)
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is TextView } as TextView
        assertEquals(Color.WHITE, title.currentTextColor)
    }
}
