/*
 * Tests how StarterActivity turns outside requests into playback on a single MusicService: a
 * MediaStore audio URI, a shared file and a launcher shortcut. setUp copies the test music into a
 * temporary folder, installs it as the MediaStore content, gives each file playback info and
 * grants read permissions. It then creates the service, makes bindService return its binder, and
 * waits until the library loader returns four songs. Each test starts the activity with an intent,
 * waits until it is finishing, and then inspects the service's queue and controller directly.
 * Every activity controller built is kept and destroyed after the test.
 */
package player.phonograph.ui.modules.auxiliary

import android.Manifest
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import player.phonograph.model.Song
import player.phonograph.model.SongClickMode
import player.phonograph.plus.R
import unnamed.PreferenceStore
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.service.MusicService
import player.phonograph.stubs.MediaStoreStub
import unnamed.SongsDelegate
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StarterActivityTest {

    @get:Rule
    val temp = TemporaryFolder()

    /**
     * A getter, so each access asks Robolectric for the current application instead of keeping one
     * from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: MusicService
    private lateinit var songs: List<Song>

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = controllers.forEach { it.destroy() }

    @Before
    fun setUp() {
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(app, folder)
        // Each copied file gets MediaPlayer shadow info with a 1000 ms duration, so it can be
        // prepared for playback.
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        service = Robolectric.buildService(MusicService::class.java).create().get()
        // Any bind to MusicService returns this service's binder, so the activity's requests reach
        // the same instance the assertions inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        // The library answers once the app's database has synced with MediaStore.
        songs = waitFor { runBlocking { (SongsDelegate.INSTANCE as ISongs).all(app) }.takeIf { it.size == 4 } }
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 20 ms, which is about four
     * seconds plus work time. It returns the first non-null value or fails with an AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** Starts StarterActivity with [intent] and waits until it has handed its songs on and closed. */
    private fun start(intent: Intent) {
        val activity = Robolectric.buildActivity(StarterActivity::class.java, intent.setClass(app, StarterActivity::class.java)).setup().also { controllers += it }.get()
        // takeIf turns false into null, so waitFor keeps polling until the activity has called
        // finish.
        waitFor { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun anAudioUriFromAnotherAppPlays() {
        val song = songs[1]
        // A view intent on the song's content URI leaves a queue of just that song, with it
        // current and set to play.
        start(Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id)))
        assertEquals(listOf(song), service.queueManager.playingQueue())
        assertEquals(song, service.controller.currentSong)
        assertTrue(service.controller.willPlay)

        // A shared file, by its path.
        val other = songs[2]
        // ACTION_SEND carries a file URI in EXTRA_STREAM. The song found for that path becomes the
        // current song.
        start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(File(other.data))))
        assertEquals(other, service.controller.currentSong)
    }

    private fun view(song: Song) = Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id))

    @Test
    fun theExternalPlayRequestSettingsChooseHowTheSongIsQueued() {
        // This first request runs with the default settings and leaves songs[0] current.
        start(view(songs[0]))
        // Single mode "play next": queued after the current song, which keeps playing.
        PreferenceStore.preferences(app).edit().putInt("external_play_request_single_mode", SongClickMode.SONG_PLAY_NEXT).commit()
        start(view(songs[1]))
        // Play next puts songs[1] right after songs[0], and songs[0] stays current.
        assertEquals(listOf(songs[0], songs[1]), service.queueManager.playingQueue())
        assertEquals(songs[0], service.controller.currentSong)

        // Show prompt: the prompt's choice ("add to playing queue") is applied instead of the single mode.
        PreferenceStore.preferences(app).edit().putBoolean("external_play_request_show_prompt", true).commit()
        // Built by hand instead of through start, because the activity is not finishing until the
        // prompt's choice is made.
        val activity = Robolectric.buildActivity(StarterActivity::class.java, view(songs[2]).setClass(app, StarterActivity::class.java)).setup().also { controllers += it }.get()
        val prompt = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The prompt's row index is the mode's index in singleItemModes. The label check confirms
        // the row before it is clicked.
        val choice = SongClickMode.singleItemModes.indexOf(SongClickMode.SONG_APPEND_QUEUE)
        assertEquals(app.getString(R.string.action_add_to_playing_queue), prompt.listView.adapter.getItem(choice))
        prompt.listView.performItemClick(null, choice, 0)
        waitFor { activity.isFinishing.takeIf { it } }
        // The prompt's choice appends songs[2] after the two queued songs, and songs[0] stays
        // current.
        assertEquals(listOf(songs[0], songs[1], songs[2]), service.queueManager.playingQueue())
        assertEquals(songs[0], service.controller.currentSong)
    }

    @Test
    fun theShuffleAllShortcutPlaysTheWholeLibraryShuffled() {
        // The shortcuts that the launcher activity sets.
        controllers += Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // single fails unless exactly one dynamic shortcut has the shuffle-all id.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == StarterActivity.SHORTCUT_SHUFFLE_ALL }
        start(shortcut.intent!!)
        // Compared as sets because shuffling changes the order. The shuffle mode must also differ
        // from 0, and playback must be set to start.
        assertEquals(songs.toSet(), service.queueManager.playingQueue().toSet())
        assertTrue(service.queueManager.shuffleMode() != 0)
        assertTrue(service.controller.willPlay)
    }
}
