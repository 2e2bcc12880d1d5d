/*
 * Checks the sliding panel activity. Its content view must end up inside the binding's content
 * container, with a mini player fragment attached. The panel height is 0 while the queue is empty
 * and becomes the mini player height plus the navigation bar height once the view model holds a
 * song. A second test calls onPanelSlide at both ends of the slide and checks that the system bar
 * colours and the status bar icon appearance move from the primary colour to the player
 * background.
 */
package unnamed

import android.Manifest
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.player.MiniPlayerFragment

@RunWith(RobolectricTestRunner::class)
class SlidingPanelActivityTest {

    class TestActivity : SlidingPanelActivity() {
        /**
         * Holds on to the content view so the test can check where wrapSlidingMusicPanel placed
         * it.
         */
        lateinit var content: View

        override fun createContentView(): View {
            content = View(this)
            return wrapSlidingMusicPanel(content)
        }
    }

    /**
     * Returns the controller, not the activity, so each test can destroy it at the end and unbind
     * the shared service.
     */
    private fun launch(): ActivityController<TestActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        // Registered before the activity is built, so the activity's setup can bind to the
        // service.
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun wrapsContentAndShowsThePanelOnlyWithAQueue() {
        val controller = launch()
        val activity = controller.get()

        val binding = activity.binding
        assertSame(binding.contentContainer, activity.content.parent)
        assertEquals(PanelState.COLLAPSED, activity.slidingPanel.panelState)
        val miniPlayer = binding.miniPlayerFragment.getFragment<Fragment>()
        assertTrue(miniPlayer is MiniPlayerFragment && miniPlayer.isAdded)
        // The saved queue is empty: the panel is hidden.
        assertEquals(0, activity.slidingPanel.panelHeight)

        val song = Song(1, 2020, 7L, 1000L, 0L, 0L, 3L, 4L, "Song title", "/music/a.mp3", null, null, null, null)
        // Writes the queue and the current song directly into the view model's state, without
        // going through the service.
        activity.viewModelDelegate.value.apply {
            queueState.value = listOf(song)
            songState.value = song
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The shown panel reserves room for both parts; for example, a 56 px mini player and a 48
        // px navigation bar give a height of 104.
        assertEquals(activity.miniPlayerHeight + activity.navigationBarHeight, activity.slidingPanel.panelHeight)
        assertEquals("Song title", miniPlayer.requireView().findViewById<TextView>(R.id.mini_player_title).text.toString())
        // Unbinds the music service, which is shared by all activities.
        controller.destroy()
    }

    @Test
    fun slidingThePanelBlendsTheSystemBarsFromThePrimaryColorToThePlayerBackground() {
        val controller = launch()
        val activity = controller.get()
        val window = activity.window
        // A local function, so each call reads the appearance as it is at that moment.
        fun lightIcons() = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
        activity.playerState.primaryColor.value = Color.BLACK
        activity.playerState.playerBackgroundColor.value = Color.WHITE
        // Offset 1 means fully expanded: both bars take the white player background, and a light
        // background gives the light-status-bar appearance.
        activity.onPanelSlide(activity.slidingPanel, 1f)
        assertEquals(Color.WHITE, window.statusBarColor)
        assertEquals(Color.WHITE, window.navigationBarColor)
        assertTrue(lightIcons())
        // Offset 0 means collapsed: the bars return to the black primary colour, and the light
        // appearance is switched off.
        activity.onPanelSlide(activity.slidingPanel, 0f)
        assertEquals(Color.BLACK, window.statusBarColor)
        assertFalse(lightIcons())
        controller.destroy()
    }
}
