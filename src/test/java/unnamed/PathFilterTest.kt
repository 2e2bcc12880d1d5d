/*
 * Checks the folder blacklist and whitelist end to end. This covers adding a folder from a song's
 * menu, the filtered MediaStore loaders, the database sync, the filter editor and the backup
 * handler for both lists. Setup installs the stub MediaStore over the sorted test files and serves
 * Room's multi-instance invalidation service to bindService. The first test runs its steps in
 * order, each relying on the filter state left by the one before.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.room.MultiInstanceInvalidationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.phonograph.plus.R
import org.robolectric.RuntimeEnvironment
import okio.Buffer
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.stubs.MediaStoreStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PathFilterTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var folder: File

    class TestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MusicPlayer)
            super.onCreate(savedInstanceState)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Always returns the latest dialog, so after a click opens a follow-up dialog it returns the
     * new one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }

    @Before
    fun installMediaStore() {
        folder = temp.newFolder("music")
        // city-* into music/city, morning-* into music/morning, and music/cityscape as a near name
        File(javaClass.getResource("/music")!!.toURI()).listFiles()!!.forEach {
            it.copyTo(File(folder, it.name.substringBefore('-') + "/" + it.name))
        }
        // The copy in cityscape shares its folder name's prefix with city, so the checks below
        // show that blacklisting city does not drop it.
        File(folder, "city/city-01-neon.flac").copyTo(File(folder, "cityscape/city-03-neon.flac"))
        MediaStoreStub.install(context, folder)
        // the app's database, built by the first change of the filter, binds Room's invalidation service
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
    }

    /**
     * Paths of all listed songs relative to the music folder, sorted by path.
     */
    private fun titles() = runBlocking { MediaStoreSongLoader.all(context, SortMode(SongColumn.PATH)).map { it.data.removePrefix(folder.path) } }

    @Test
    fun blacklistedFolderLeavesTheLibraryAndTheWhitelistLimitsIt() = runBlocking {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val neon = MediaStoreSongLoader.all(context).first { it.title == "Neon" && "/city/" in it.data }
        // the song menu's entry: its folder is offered first, then the folders above it
        val menu = MenuBuilder(activity)
        SongMenu.populate(menu, activity, neon)
        // The blacklist entry is in the menu's only item with a submenu, and is picked there by
        // its title.
        val more = (0 until menu.size()).map(menu::getItem).single { it.hasSubMenu() }.subMenu!!
        menu.performItemAction((0 until more.size()).map(more::getItem).single { it.title == activity.getString(R.string.action_add_to_black_list) }, 0)
        idle()
        // The folder chooser lists the song's own folder first.
        assertEquals(File(folder, "city").path, dialog().listView.adapter.getItem(0))
        click(AlertDialog.BUTTON_POSITIVE)
        // Confirming the chooser opens a second dialog whose message is the chosen path.
        assertEquals(File(folder, "city").path, dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(AlertDialog.BUTTON_POSITIVE)
        // Only the city folder is filtered out: the cityscape copy and both morning songs remain.
        assertEquals(listOf("/cityscape/city-03-neon.flac", "/morning/morning-01-dawn.flac", "/morning/morning-02-haze.flac"), titles())
        // Genre song counts drop as well, so the genre loader applies the same filter: Jazz goes
        // from 2 to 1.
        assertEquals(listOf("Ambient" to 2, "Jazz" to 1), MediaStoreGenreLoader.all(context, SortMode(SongColumn.DISPLAY_NAME)).map { it.name to it.songCount })
        // the database source follows after a sync
        val db = GlobalContext.get().get<MusicDatabase>()
        MusicLibrarySync.rebuild(context, db)
        // After the rebuild, the database holds the same three songs that the filtered loader
        // returns.
        assertEquals(3, MediaStoreSongs.all(context).size)

        // Adding the morning folder to the store opened with false limits the listing to that
        // folder.
        PathFilterStore(false).addAll(context, listOf(File(folder, "morning").path + "/"))
        assertEquals(listOf("/morning/morning-01-dawn.flac", "/morning/morning-02-haze.flac"), titles())
        // the editor: a tapped folder leaves the blacklist once confirmed
        PathFilterEditor.launch(activity)
        idle()
        dialog().listView.performItemClick(null, 0, 0)
        idle()
        click(AlertDialog.BUTTON_POSITIVE)
        // The store opened with true, which the backup test shows holds the blacklist, is now
        // empty.
        assertEquals(emptyList<String>(), PathFilterStore(true).all(context))
        PathFilterStore(false).remove(context, File(folder, "morning").path + "/")
        // With both lists empty, all five files are listed again.
        assertEquals(5, titles().size)
        // on shared storage the folders stop above the storage root
        showMessage(activity, "/storage/emulated/0/Music/a")
        idle()
        // Only the path and its parent are offered. /storage/emulated/0 itself is not.
        assertEquals(listOf("/storage/emulated/0/Music/a", "/storage/emulated/0/Music"), (0 until dialog().listView.adapter.count).map { dialog().listView.adapter.getItem(it) })
    }

    @Test
    fun pathFilterBackupRestoresBothListsAndABrokenFileIsRefused() = runBlocking {
        val handler = PathFilterBackupHandler.instance
        val backup = """{"version":0,"blacklist":["/music/city"],"whitelist":["/music"]}"""
        // import returns true, and both lists then hold exactly the backup's entries.
        assertTrue(handler.import(context, Buffer().writeUtf8(backup)))
        assertEquals(listOf("/music/city"), PathFilterStore(true).all(context))
        assertEquals(listOf("/music"), PathFilterStore(false).all(context))
        // The truncated JSON is refused, and the blacklist keeps the entries from the first
        // import.
        assertFalse(handler.import(context, Buffer().writeUtf8("""{"version":0,"blacklist":[""")))
        assertEquals(listOf("/music/city"), PathFilterStore(true).all(context))
        // the item is kept for older backups only: nothing is exported
        assertNull(handler.export(context))
    }
}
