package player.phonograph.ui.modules.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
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
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.modules.album.AlbumDetailActivity
import player.phonograph.ui.modules.main.MainActivity
import unnamed.LibraryPage
import java.io.File

/** Each detail screen opens from its library page for an item of the library and lists its songs. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(app, folder)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** Taps row [row] of library page [page] on the main screen; the intent it starts. */
    private fun tapOnPage(page: String, row: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        main.viewBinding.pager.setCurrentItem(PagesConfig.DEFAULT_CONFIG.indexOf(page), false)
        val list = {
            main.supportFragmentManager.fragments.filterIsInstance<LibraryPage<*>>()
                .firstOrNull { it.page == page }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        waitFor { (list()?.childCount ?: 0) > row }
        list()!!.getChildAt(row).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** Starts [intent]'s screen and waits until its list [R.id.recycler_view] shows [titles]. */
    private fun <A : Activity> open(type: Class<A>, intent: Intent, titles: List<String>): A {
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val shown = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
        waitFor { shown() == titles }
        return activity
    }

    @Test
    fun albumScreenShowsTheAlbumAndItsSongs() {
        val activity = open(AlbumDetailActivity::class.java, tapOnPage(PagesConfig.ALBUM, 0), listOf("Neon", "Rain"))
        assertEquals("City Nights", activity.supportActionBar?.title)
        waitFor { activity.viewBinding.artistText.text.isNotEmpty() }
        assertEquals("Cleo Park", activity.viewBinding.artistText.text.toString())
    }
}
