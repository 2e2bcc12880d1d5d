/*
 * Checks that the stored now-playing style chooses the player fragment inside a sliding panel
 * activity. The flat style gives NowPlayingFragmentTwo and the default gives
 * NowPlayingFragmentOne. Writing a new value while the activity runs swaps the fragment once the
 * looper idles. The tests also drive the style dialog from the player's toolbar menu. Finally they
 * check that a style survives a JSON round trip and a Parcel round trip, and that a partial JSON
 * fails to decode, so the stored setting reads back as the default.
 */
package unnamed

import android.Manifest
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.serialization.MissingFieldException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import player.phonograph.model.ui.PlayerBaseStyle
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding

@RunWith(RobolectricTestRunner::class)
class PlayerStyleTest {

    /**
     * A minimal host: an empty view wrapped in the sliding music panel is enough for the panel and
     * its player fragment to be built.
     */
    class TestActivity : SlidingPanelActivity() {
        override fun createContentView(): View = wrapSlidingMusicPanel(View(this))
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Nullable, so tearDown can run safely for a test that never launched an activity.
     */
    private var controller: ActivityController<TestActivity>? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): TestActivity {
        // Permissions and the service binding are set up before the activity is built, because
        // setup() runs the whole create-start-resume sequence at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        idle()
        return controller!!.get()
    }

    @After
    fun tearDown() {
        // Unbinds the music service, which is shared by all activities.
        controller?.destroy()
    }

    /**
     * The controller map gets key 3 before key 1; the parcel check at the end relies on this
     * insertion order.
     */
    private val flat = NowPlayingScreenStyle(PlayerBaseStyle.FLAT, IntMapParcelable(1, mapOf(3 to 4, 1 to 2)), BooleanPairParcelable(false, true))

    @Test
    fun storedFlatStyleShowsTheFlatPlayer() {
        NowPlayingScreenStylePreferenceProvider.INSTANCE.write(app, flat)
        assertTrue(launch().playerFragment is NowPlayingFragmentTwo)
    }

    @Test
    fun defaultIsTheCardPlayerAndAChangedSettingSwapsIt() {
        val activity = launch()
        assertTrue(activity.playerFragment is NowPlayingFragmentOne)
        // The new value is written while the activity is alive; only after the idle does the
        // activity replace its player fragment.
        NowPlayingScreenStylePreferenceProvider.INSTANCE.write(app, flat)
        idle()
        assertTrue(activity.playerFragment is NowPlayingFragmentTwo)
        NowPlayingScreenStylePreferenceProvider.INSTANCE.write(app, NowPlayingScreenStylePreferenceProvider.INSTANCE.defaultValue())
        idle()
        assertTrue(activity.playerFragment is NowPlayingFragmentOne)
    }

    @Test
    fun playerMenuChoosesTheStyle() {
        val activity = launch()
        // Fires the menu item as if the user had chosen it; this shows the dialog under the tag
        // looked up below.
        activity.playerFragment.toolbar!!.menu.performIdentifierAction(R.id.action_now_playing_screen, 0)
        idle()
        val dialog = activity.playerFragment.childFragmentManager.findFragmentByTag("NOW_PLAYING_SCREEN") as NowPlayingScreenDialog
        (dialog.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertTrue(activity.playerFragment is NowPlayingFragmentTwo)
    }

    @Test
    fun styleSurvivesJsonAndParcel() {
        val json = NowPlayingScreenStylePreferenceProvider.INSTANCE.encode(flat)
        assertEquals(flat, NowPlayingScreenStylePreferenceProvider.INSTANCE.decode(json))
        // Every field is required; the setting then falls back to the default.
        val partial = """{"baseStyle":"FLAT","options":{"first":true,"second":true}}"""
        // Decoding by itself throws MissingFieldException, because the partial JSON leaves out
        // required fields.
        assertTrue(runCatching { NowPlayingScreenStylePreferenceProvider.INSTANCE.decode(partial) }.exceptionOrNull() is MissingFieldException)
        // Stores the raw partial JSON in the default preferences file (package name plus
        // "_preferences") so that read() meets the broken value.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("now_playing_screen_style", partial).commit()
        // read() returns the default instead of passing the decode failure on.
        assertEquals(NowPlayingScreenStylePreferenceProvider.INSTANCE.defaultValue(), NowPlayingScreenStylePreferenceProvider.INSTANCE.read(app))

        val parcel = Parcel.obtain()
        flat.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written byte.
        parcel.setDataPosition(0)
        val read = NowPlayingScreenStyle.CREATOR.createFromParcel(parcel)
        assertEquals(flat, read)
        // The keys come back as 3, then 1, the order in which they were inserted.
        assertEquals(listOf(3, 1), read.controllerStyle.map.keys.toList())
        parcel.recycle()
    }
}
