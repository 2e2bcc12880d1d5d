/*
 * Plays copies of a real FLAC file through the music service inside a sliding-panel activity, and
 * checks the lyrics dialog opened from the expanded player's menu. songIn builds each song's file
 * and registers its duration with ShadowMediaPlayer. play binds the service, starts the activity
 * and expands the panel. openLyrics taps the menu item and finds the dialog by its tag. Each test
 * first waits for the player's lyrics view model to hold a value before opening the dialog.
 * tearDown destroys the activity that play created, so every test must call play.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import java.io.File
import java.time.Duration
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding

/**
 * A tall window, so the dialog's list lays out every row that row() reads through its view
 * holders.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class LyricsDialogTest {

    /**
     * Wraps a blank view in the sliding music panel, which supplies the panel and the player
     * fragment the tests act on.
     */
    class TestActivity : SlidingPanelActivity() {
        override fun createContentView(): View = wrapSlidingMusicPanel(View(this))
    }

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var controller: ActivityController<TestActivity>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds; lyrics are read on a background thread. */
    private fun <T> waitFor(value: () -> T?): T {
        // Tries up to 200 times, idling and then sleeping 10 ms each round, and returns the first
        // non-null value. If none appears it fails with an AssertionError.
        repeat(200) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Copies a test FLAC file to [dir]/song.flac, with [lyrics] in its tags when given. */
    private fun songIn(dir: String, index: Int, lyrics: String? = null): Song {
        val file = File(folder.newFolder(dir), "song.flac")
        // The resource stream is asserted non-null, so a missing test asset fails here with a
        // NullPointerException.
        javaClass.getResourceAsStream("/music/city-01-neon.flac")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        if (lyrics != null) {
            val audio = AudioFileIO.read(file)
            audio.tagOrCreateAndSetDefault.setField(FieldKey.LYRICS, lyrics)
            audio.commit()
        }
        // Registers a 60 000 ms duration for the file's path with ShadowMediaPlayer, matching the
        // duration given to the Song below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        return Song(index, 2000, index.toLong(), 60_000, 0, 0, 0, 0, "title $index", file.path, null, null, null, null)
    }

    private fun play(vararg songs: Song): TintableView {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        idle()
        MusicPlayerRemote.playNow(songs.toList(), 0, shuffle = false)
        // The lyrics menu item sits on the expanded player's toolbar, so the panel is opened
        // before the player fragment is returned.
        controller.get().slidingPanel.panelState = PanelState.EXPANDED
        idle()
        return controller.get().playerFragment
    }

    /** Taps the player menu's lyrics item; the dialog it opens, or null. */
    private fun openLyrics(player: TintableView): LyricsDialog? {
        player.toolbar!!.menu.performIdentifierAction(R.id.action_show_lyrics, 0)
        idle()
        return player.childFragmentManager.findFragmentByTag("LYRICS") as LyricsDialog?
    }

    private fun LyricsDialog.list() = requireView().findViewById<RecyclerView>(R.id.lyrics_list)
    private fun LyricsDialog.chips() = requireView().findViewById<ViewGroup>(R.id.lyrics_chips)
    private fun LyricsDialog.title() = requireView().findViewById<TextView>(R.id.title).text.toString()
    private fun LyricsDialog.row(index: Int) = list().findViewHolderForAdapterPosition(index) as LyricsViewHolder

    @After
    fun tearDown() {
        controller.destroy()
    }

    @Test
    fun lrcFileBesideTheSongFollowsTheSungLine() {
        val song = songIn("a", 0)
        // The .lrc file beside the song carries a title tag, a +500 ms offset, one line with two
        // time tags and a second line with one.
        File(File(song.data).parentFile, "song.lrc").writeText(
            "[ti:Sung]\n[offset:+500]\n[00:01.00][00:05.00]one\n[00:03.00]two\n"
        )
        val player = play(song)
        waitFor { player.lyricsViewModel.value.lyricsInfo.value }
        val dialog = openLyrics(player)!!
        assertEquals("Sung", dialog.title())
        // Times less the offset, a line for each of its time tags.
        assertEquals("00:00.500", dialog.row(0).times.text.toString())
        assertEquals(listOf("one", "two", "one"), (0 until 3).map { dialog.row(it).line.text.toString() })

        MusicPlayerRemote.pauseSong()
        // Each position is sought while paused, then the looper is advanced 600 ms. With the
        // offset, the lines fall at 500, 2 500 and 4 500 ms. So 400 ms has no current line (-1), 3
        // 000 ms is on "two" (index 1), and 4 600 ms is on the second "one" (index 2).
        for ((position, line) in listOf(400 to -1, 3_000 to 1, 4_600 to 2)) {
            MusicPlayerRemote.seekTo(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertEquals(line, dialog.currentIndex)
        }
        // The current line is drawn bold and the other lines use the default face.
        assertEquals(Typeface.DEFAULT_BOLD, dialog.row(2).line.typeface)
        assertEquals(Typeface.DEFAULT, dialog.row(1).line.typeface)
    }

    @Test
    fun embeddedLyricsAndAPickedFileShowAndASongWithoutLyricsShowsTheEmptyState() {
        val player = play(songIn("b", 1, lyrics = "plain words"), songIn("c", 2))
        waitFor { player.lyricsViewModel.value.lyricsInfo.value }
        val dialog = openLyrics(player)!!
        // Embedded lyrics carry no title tag, so the dialog shows its generic title. Plain text
        // has no times, so the times view is gone.
        assertEquals("Lyrics", dialog.title())
        assertEquals("plain words", dialog.row(0).line.text.toString())
        assertEquals(View.GONE, dialog.row(0).times.visibility)

        // A picked file is added a second after it is read; its chip selects it.
        val picked = folder.newFile("picked.lrc").apply { writeText("[ti:Picked]\n[00:01.00]la") }
        dialog.requireView().findViewById<View>(R.id.lyrics_load_file).performClick()
        val activity = shadowOf(controller.get())
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Feeds the document picker's result back to the activity as a file URI for the temporary
        // .lrc file.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // After 900 ms only the embedded lyrics' chip is present. By 1 100 ms the picked file's
        // chip has been added as the second child.
        assertEquals(1, dialog.chips().childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(2, dialog.chips().childCount)
        dialog.chips().getChildAt(1).performClick()
        idle()
        assertEquals("Picked", dialog.title())
        assertEquals("la", dialog.row(0).line.text.toString())

        // The next song has none: the open dialog hides its list, and the menu opens no dialog.
        MusicPlayerRemote.playNextSong()
        // The second song has no embedded lyrics and no .lrc beside it. The list's change to
        // invisible is polled for rather than checked at once.
        waitFor { dialog.list().takeIf { it.visibility == View.INVISIBLE } }
        assertEquals("Lyrics", dialog.title())
        dialog.dismissNow()
        assertNull(openLyrics(player))
    }
}
