package player.phonograph.ui.modules.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity
import unnamed.DatabasePlaylistStore
import unnamed.DatabasePlaylistWriter
import unnamed.MediaStoreSongLoader
import unnamed.MusicLibrarySync
import unnamed.SongColumn
import unnamed.SortMode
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.modules.album.AlbumDetailActivity
import player.phonograph.ui.modules.artist.ArtistDetailActivity
import player.phonograph.ui.modules.genre.GenreDetailActivity
import player.phonograph.ui.modules.main.MainActivity
import unnamed.CustomArtistImageStore
import unnamed.LibraryPage
import unnamed.MusicPlayerRemote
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
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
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
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).setCurrentItem(PagesConfig.DEFAULT_CONFIG.indexOf(page), false)
        val list = {
            main.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>()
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
    fun albumScreenShowsTheAlbumItsSongsAndItsMenuPlaysThemAndGoesToTheArtist() {
        val activity = open(AlbumDetailActivity::class.java, tapOnPage(PagesConfig.ALBUM, 0), listOf("Neon", "Rain"))
        assertEquals("City Nights", activity.supportActionBar?.title)
        waitFor { activity.viewBinding.artistText.text.isNotEmpty() }
        assertEquals("Cleo Park", activity.viewBinding.artistText.text.toString())

        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_play, 0)
        waitFor { MusicPlayerRemote.playingQueue.size == 2 }
        assertEquals(listOf("Neon", "Rain"), MusicPlayerRemote.playingQueue.map { it.title })
        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_go_to_artist, 0)
        open(ArtistDetailActivity::class.java, shadowOf(activity).nextStartedActivity, listOf("Neon", "Rain"))
    }

    @Test
    fun artistScreenListsItsSongsAndSetsAndResetsTheArtistImage() {
        val intent = tapOnPage(PagesConfig.ARTIST, 0)
        val activity = open(ArtistDetailActivity::class.java, intent, listOf("Dawn"))
        val artist = activity.detailModel().artist.value!!
        val store = CustomArtistImageStore(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val picked = temp.newFile("face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_set_artist_image, 0)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        waitFor { store.file(artist.name, artist.id) != null }
        assertEquals(listOf<Byte>(1, 2, 3), store.file(artist.name, artist.id)!!.readBytes().toList())

        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_reset_artist_image, 0)
        waitFor { store.file(artist.name, artist.id) == null }
        assertNull(store.file(artist.name, artist.id))
    }

    @Test
    fun genreScreenListsItsSongsAndPlaysThem() {
        val activity = open(GenreDetailActivity::class.java, tapOnPage(PagesConfig.GENRE, 1), listOf("Dawn", "Haze"))
        waitFor { activity.supportActionBar?.title == "Ambient" }
        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_play, 0)
        waitFor { MusicPlayerRemote.playingQueue.size == 2 }
        assertEquals(listOf("Dawn", "Haze"), MusicPlayerRemote.playingQueue.map { it.title })
    }

    @Test
    fun playlistScreenListsItsSongsAndSavesItsEdits() {
        val app = RuntimeEnvironment.getApplication()
        val db = GlobalContext.get().get<MusicDatabase>()
        val location = runBlocking {
            MusicLibrarySync.rebuild(app, db)
            val songs = MediaStoreSongLoader.all(app, SortMode(SongColumn.DISPLAY_NAME))
            DatabasePlaylistLocation(DatabasePlaylistWriter.insertPlaylist(db, "Mix", songs, 0, 0))
        }
        val intent = PlaylistDetailActivity.launchIntent(app, Playlist("Mix", location))
        val activity = open(PlaylistDetailActivity::class.java, intent, listOf("Dawn", "Haze", "Neon", "Rain"))
        val saved = { runBlocking { DatabasePlaylistStore(location).allSongs(app).map { it.title } } }

        assertTrue(activity.binding.toolbar.menu.performIdentifierAction(R.id.action_edit_playlist, 0))
        assertTrue(activity.playlistModel().editMode.value)
        activity.moveSong(0, 2)
        waitFor { saved() == listOf("Haze", "Neon", "Dawn", "Rain") }
        activity.removeSong(1)
        waitFor { saved() == listOf("Haze", "Dawn", "Rain") }
        open(PlaylistDetailActivity::class.java, intent, listOf("Haze", "Dawn", "Rain"))

        // Back leaves the edit mode before it leaves the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.playlistModel().editMode.value)
        assertFalse(activity.isFinishing)
    }
}
