/*
 * Exercises the share, delete and set-as-ringtone song actions against a stubbed MediaStore. setUp
 * copies the bundled "/music" resource folder into the shared storage's Music folder and installs
 * MediaStoreStub over it. It then loads the songs sorted by display name, so songs[0] and songs[1]
 * are the first two names. The tests go through the real dialogs and menus and check the started
 * intents, the posted notification, the MediaStore view, the app's database and the files on disk.
 */
package unnamed

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.media.RingtoneManager
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.view.menu.MenuBuilder
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import player.phonograph.model.CrashReport
import player.phonograph.model.Song
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.plus.R
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.modules.auxiliary.CrashActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongActionsTest {

    class TestActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MusicPlayer)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var activity: TestActivity
    private lateinit var songs: List<Song>

    /**
     * Reads straight from the MediaStore through MediaStoreSongLoader, sorted by display name;
     * runBlocking is needed because the loader is a suspend call.
     */
    private fun library() = runBlocking { MediaStoreSongLoader.all(activity, SortMode(SongColumn.DISPLAY_NAME)) }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // The songs lie on the shared storage, which the FileProvider shares.
        val folder = File(Environment.getExternalStorageDirectory(), "Music")
        // Copies the test songs; overwrite = true makes the copy replace files that already exist
        // instead of failing.
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder, overwrite = true)
        MediaStoreStub.install(activity, folder)
        // This list is the expected library for every check in the test.
        songs = library()
    }

    @Test
    fun aSharedSongGivesAContentUri() {
        shareSong(activity, songs[0])
        // shareSong starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = IntentCompat.getParcelableExtra(send, Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.scheme)
        // The authority equals the package name, so the URI points to the app's own provider.
        assertEquals(activity.packageName, uri.authority)
        // The URI opens the song's own file.
        assertEquals(File(songs[0].data).length(), activity.contentResolver.openInputStream(uri)!!.use { it.readBytes().size.toLong() })

        // A song outside the shared storage can't be shared: no chooser, an error notification tells so and opens the crash screen.
        shareSong(activity, Song(1, 0, 7, 1000, 0, 0, 70, 0, "t", "/data/t.flac", null, null, null, null))
        // null means the attempt started no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("error_notification", notification.channelId)
        val report = shadowOf(notification.contentIntent).savedIntent
        assertEquals(CrashActivity::class.java.name, report.component!!.className)
        assertEquals(
            "Physical external SD card is not fully support!",
            IntentCompat.getParcelableExtra(report, CrashActivity.EXTRA_CRASH_REPORT, CrashReport::class.java)!!.note
        )
    }

    /** The songs page's library: the app's database, by default. */
    private fun database() = runBlocking { (SongsDelegate.INSTANCE as ISongs).all(activity, SortMode(SongColumn.DISPLAY_NAME)) }

    @Test
    fun aDeletedSongLeavesTheLibraryTheDatabaseAndTheFolder() {
        val song = songs[1]
        // Fills the app's database from the MediaStore, so before the deletion the database
        // matches the library.
        runBlocking { MusicLibrarySync.refresh(activity) }
        assertEquals(songs, database())
        // Creates a lyrics file next to the song with the same base name: for example, ".../a.mp3"
        // gives ".../a.lrc". It must be deleted because the lyrics box is ticked below.
        val lyrics = File(song.data.substringBeforeLast('.') + ".lrc").apply { writeText("[00:01]la") }
        // The call returns true when it has shown the delete dialog.
        assertTrue(showAddDeleteDialog(activity, listOf(song)))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<CheckBox>(R.id.delete_lyrics)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deletion finishes in the background, so the loop idles the main looper and sleeps 20
        // ms per round, up to 200 rounds (about 4 s), until the database has lost one song.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (database().size == songs.size - 1) break
            Thread.sleep(20)
        }
        // songs - song removes just that one song and keeps the order of the rest.
        assertEquals(songs - song, library())
        assertEquals(songs - song, database())
        assertFalse(lyrics.exists())
        assertFalse(File(song.data).exists())
    }

    /** Chooses [title] in the "more" submenu of [song]'s menu. */
    private fun chooseMore(song: Song, title: Int) {
        // MenuBuilder is a concrete Menu, so the song menu can be filled and fired without a
        // toolbar.
        val menu = MenuBuilder(activity)
        SongMenu.populate(menu, activity, song)
        // single() requires exactly one item with a submenu, which is the "more" entry.
        val more = (0 until menu.size()).map(menu::getItem).single { it.hasSubMenu() }.subMenu!!
        // Matches the item by its displayed title; performItemAction returns true when something
        // handled the item.
        assertTrue(menu.performItemAction((0 until more.size()).map(more::getItem).single { it.title == activity.getString(title) }, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun setAsRingtoneAsksForTheSettingsPermissionThenSetsTheSong() {
        val appOps = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        // With MODE_ERRORED the app lacks the write-settings permission, so choosing the action
        // first shows the explanation dialog.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        chooseMore(songs[0], R.string.action_set_as_ringtone)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.title_dialog_ringtone), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog sends the user to the system screen where the permission is
        // granted.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Now the permission is allowed, so choosing the action again sets the ringtone directly.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        chooseMore(songs[0], R.string.action_set_as_ringtone)
        // The expected ringtone is the external audio content URI with the song's id appended.
        assertEquals(
            ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), songs[0].id),
            RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
        )
    }
}
