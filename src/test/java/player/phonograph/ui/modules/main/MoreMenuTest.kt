/*
 * Checks the toolbar's More dialog against a one-song library served by the stubbed MediaStore. A
 * file added to that stub after startup is brought into the Room database, and onto the songs
 * page, only through the database-maintenance rebuild. The Exit entry finishes the activity. The
 * stored songs are read with a raw query on the mediastore table, so the checks see the database
 * itself and not a page.
 */
package player.phonograph.ui.modules.main

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import unnamed.LibraryPage
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun theMoreMenuRebuildsTheDatabaseAndExits() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music/city-01-neon.flac")!!.toURI()).copyTo(File(folder, "neon.flac"))
        MediaStoreStub.install(app, folder)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The same database instance the app uses, taken from Koin.
        val database = GlobalContext.get().get<MusicDatabase>()
        // The titles of all rows in the mediastore table, sorted so the comparisons do not depend
        // on row order.
        fun storedSongs() = runBlocking { database.songDao().rawQuery(SimpleSQLiteQuery("SELECT * from mediastore")) }.map { it.title }.sorted()
        // more opens the More dialog by the item's localized title, checks that it lists 7
        // entries, then clicks the entry at the given position.
        fun more(entry: Int) {
            val menu = activity.viewBinding.toolbar.menu
            val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == app.getString(R.string.action_more) }
            assertTrue((item as MenuItemImpl).invoke())
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(7, dialog.listView.adapter.count)
            dialog.listView.performItemClick(null, entry, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // This waitFor stops after 200 rounds without throwing; the assertions that follow report
        // any failure.
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(20)
            }
        }
        // Waits for the first sync to fill the database with the one copied song.
        waitFor { storedSongs() == listOf("Neon") }
        assertEquals(listOf("Neon"), storedSongs())

        // A file MediaStore knows of but the database does not comes in with More, Database maintenance, Rebuild.
        File(javaClass.getResource("/music/city-02-rain.flac")!!.toURI()).copyTo(File(folder, "rain.flac"))
        MediaStoreStub.install(app, folder)
        // Entry 0 opens database maintenance, and entry 1 of the dialog that follows starts the
        // rebuild.
        more(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        val songsShown = {
            activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments
                .filterIsInstance<LibraryPage<*>>().first { it.page == PagesConfig.SONG }.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount
        }
        // Waits until the database holds two songs, the dialog has closed and the songs page lists
        // two.
        waitFor { storedSongs().size == 2 && !ShadowDialog.getLatestDialog().isShowing && songsShown() == 2 }
        assertEquals(listOf("Neon", "Rain"), storedSongs())
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, songsShown())

        // Exit closes the main screen.
        more(6)
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
