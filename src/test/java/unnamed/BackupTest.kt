/*
 * Runs a full backup and restore under Robolectric, over MediaStoreStub installed on the /music
 * test resources. The first test fills favorites, a database playlist, a path filter, the queue
 * and some preferences. It exports through BackupExportDialog, wipes each of them, restores
 * through BackupRestoreFragment and compares every item. The second test feeds readManifest and
 * importBackup broken files and checks that only items that can be read are applied. The
 * favorites, database and queue accessors resolve their objects again on each use, from the global
 * Koin context or FavoriteTracksDelegate.INSTANCE.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import player.phonograph.model.backup.BackupItem
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.stubs.MediaStoreStub
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class BackupTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()
    private val favorites get() = FavoriteTracksDelegate.INSTANCE as IFavoriteTracks
    private val database get() = GlobalContext.get().get<MusicDatabase>()
    private val queue get() = GlobalContext.get().get<ApplicationSetup>()

    @Before
    fun installMediaStore() {
        MediaStoreStub.install(context, File(javaClass.getResource("/music")!!.toURI()))
        // Registers the binder of a Robolectric-built MultiInstanceInvalidationService for that
        // component. bindService calls to it then receive this binder.
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()))
    }

    class TestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so it is in effect when AppCompat sets up
            // the window and the dialogs shown on this activity.
            setTheme(R.style.Theme_MusicPlayer)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Runs every task queued on the main looper, such as dialog creation and result callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Waits for the background export or import to report success. */
    private fun awaitToast() {
        // Reset first, so a toast from an earlier step can't end the wait. The poll then runs up
        // to 100 rounds of 50 ms, about 5 s, idling the main looper each time so a posted toast
        // can appear. A missing toast or any other text fails the assertion.
        ShadowToast.reset()
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) { Thread.sleep(50); idle() } }
        assertEquals(context.getString(R.string.success), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Writes each (name, content) pair as a zip entry holding the content's bytes, in a new
     * temporary file, and returns its file Uri.
     */
    private fun zip(vararg files: Pair<String, String>): Uri {
        val file = temp.newFile()
        ZipOutputStream(file.outputStream()).use { zip ->
            for ((name, content) in files) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(content.toByteArray())
            }
        }
        return Uri.fromFile(file)
    }

    @Test
    fun backupRestoredIntoAFreshInstallGivesEverythingBack() = runBlocking {
        // Sorting by path keeps the indexes used below stable between runs.
        val songs = MediaStoreSongLoader.all(context, SortMode(SongColumn.PATH))
        favorites.add(context, songs[1])
        // The playlist holds songs 2 and 0 in that order. The 10 is checked later as its
        // dateAdded.
        DatabasePlaylistWriter.insertPlaylist(database, "Mix", listOf(songs[2], songs[0]), 10, 20)
        PathFilterStore(true).add(context, "/storage/Ringtones")
        queue.swapQueue(songs.take(3), 2, false)
        PreferenceStore.preferences(context).edit().putString("theme", "auto_lightdark").putBoolean("enable_lyrics", false)
            .putStringSet("folders", setOf("a", "b")).commit()

        // Export from its dialog: the items enabled by default are checked, the file is picked
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        BackupExportDialog().show(activity.supportFragmentManager, "export")
        idle()
        // The positive button launches ACTION_CREATE_DOCUMENT. The test answers it with a
        // temporary file's Uri, as if that document had been picked.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val uri = Uri.fromFile(temp.newFile("backup.zip"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        awaitToast()
        val manifest = BackupUtils.readManifest(context, uri)!!
        // The manifest lists exactly these seven items, in this order, as keys of its files map.
        assertEquals(
            listOf(BackupItem.Settings, BackupItem.PlayingQueues, BackupItem.Favorites, BackupItem.InternalPlaylists,
                BackupItem.HistoryDatabase, BackupItem.SongPlayCountDatabase, BackupItem.PathFilterDatabase),
            manifest.files.keys.toList()
        )

        // a fresh install: nothing of it is left
        favorites.clearAll(context)
        // Every item exported above is removed here, so anything present after the restore must
        // come from the backup.
        database.playlistDao().all().forEach { database.playlistDao().delete(it) }
        PathFilterStore(true).remove(context, "/storage/Ringtones")
        queue.clear()
        PreferenceStore.preferences(context).edit().clear().commit()

        // Restore: the backup's items are listed, all checked
        BackupRestoreFragment.create(uri).show(activity.supportFragmentManager, "restore")
        idle()
        // The restore dialog shows one row per manifest entry.
        assertEquals(manifest.files.size, dialog().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitToast()
        assertEquals(listOf(songs[1].data), favorites.all(context).map { it.data })
        val playlist = database.playlistDao().all().single()
        assertEquals("Mix" to 10L, playlist.name to playlist.dateAdded)
        // The restored playlist keeps its song order and its dateAdded of 10.
        assertEquals(listOf(songs[2].data, songs[0].data), PlaylistSource.songsOf(playlist.id).map { it.song.toSong().data })
        assertEquals(listOf("/storage/Ringtones"), PathFilterStore(true).all(context))
        assertEquals(songs.take(3).map { it.data }, queue.playingQueue().map { it.data })
        val preferences = PreferenceStore.preferences(context)
        assertEquals("auto_lightdark", preferences.getString("theme", null))
        assertEquals(false, preferences.getBoolean("enable_lyrics", true))
        assertEquals(setOf("a", "b"), preferences.getStringSet("folders", null))
    }

    @Test
    fun aBrokenFileIsRefused() = runBlocking {
        val song = MediaStoreSongLoader.all(context).first()
        // A favorite is stored first, so the test can show that an unreadable favorites item
        // leaves it in place.
        favorites.add(context, song)
        // not a zip, or a zip without a manifest: nothing to restore
        val text = temp.newFile().apply { writeText("not a backup") }
        assertNull(BackupUtils.readManifest(context, Uri.fromFile(text)))
        // importBackup returns the items it applied, which is none for a file that is not a zip.
        assertEquals(emptyList<BackupItem>(), BackupUtils.importBackup(context, Uri.fromFile(text), BackupItem.entries))
        // A zip without the manifest entry yields no manifest, even if it holds an item file.
        assertNull(BackupUtils.readManifest(context, zip("Favorites.json" to "{}")))
        // an item that can't be read is refused and leaves what it would replace
        val broken = zip(
            BackupUtils.MANIFEST to """{"files":{"Favorites":"Favorites.json","PathFilterDatabase":"PathFilterDatabase.db","Settings":"Settings.json"}}""",
            "Favorites.json" to """{"version":0,"favoriteSong":[{"path":""",
            "PathFilterDatabase.db" to "no database",
            "Settings.json" to """{"start_directory":"/S/music","enable_lyrics":"/X/1"}""",
        )
        // Favorites.json is cut off and PathFilterDatabase.db is not a database, so both are
        // refused. Settings.json parses and is the only item applied.
        assertEquals(listOf(BackupItem.Settings), BackupUtils.importBackup(context, broken, BackupItem.entries))
        assertEquals(listOf(song.data), favorites.all(context).map { it.data })
        assertTrue(PathFilterStore(true).all(context).isEmpty())
        // the settings item keeps what it can read and skips the rest
        assertEquals("music", PreferenceStore.preferences(context).getString("start_directory", null))
        // enable_lyrics holds a string where a boolean is expected, and it is not written.
        assertTrue(!PreferenceStore.preferences(context).contains("enable_lyrics"))
    }
}
