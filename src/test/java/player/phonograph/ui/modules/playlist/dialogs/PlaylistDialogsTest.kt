/*
 * Exercises the create, add-to, rename, save-as-M3U and clear dialog activities on database,
 * M3U-file and virtual playlists over a three-song library. The library lives in an in-memory Room
 * database provided through Koin and selected with MusicLibrarySettings. Each helper starts its
 * activity with an intent, lets the caller fill fields and click, then waits up to five seconds
 * for it to finish and fails if it has not. Contents are read back through the reader
 * estimatePlaylistReader returns for each playlist, which the move test also casts to
 * PlaylistWriter.
 */
package player.phonograph.ui.modules.playlist.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import player.phonograph.model.Song
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistWriter
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.repo.room.entity.SongEntity
import org.koin.core.context.GlobalContext
import unnamed.ContextHelper
import unnamed.FavoriteTracksDelegate
import unnamed.HistoryDbHelper
import unnamed.MusicLibrarySettings
import unnamed.PlaylistActionHandler
import unnamed.PreferenceStore
import unnamed.SongPlayHistoryContinuation
import unnamed.estimatePlaylistReader

/** The playlist dialogs on playlists of each kind, over an in-memory database library. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDialogsTest {

    /**
     * A getter, so every use asks RuntimeEnvironment for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var db: MusicDatabase
    private lateinit var songs: List<Song>

    @Before
    fun setUp() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(app, MusicDatabase::class.java).build()
        loadKoinModules(module { single { db } })
        MusicLibrarySettings.setSource(app, MusicLibrarySettings.SOURCE_DATABASE)
        // Only the third song was added lately.
        val entities = (1L..3L).map {
            // Added time in seconds (milliseconds / 1000): now for song 3 and 0 for the others,
            // which makes song 3 the only recent addition.
            val added = if (it == 3L) System.currentTimeMillis() / 1000 else 0
            // The "ar" values and the 60_000 duration reappear in the M3U line checked later,
            // "#EXTINF:60000,ar - t1".
            SongEntity(2000, it.toInt(), it, 60_000, added, 0, 0, 0, "/music/$it.mp3", "t$it", "al", "ar", "ar", "")
        }
        db.songDao().insert(entities)
        // The songs are built from the stored entities, so they match what the library holds.
        songs = entities.map { it.toSong() }
    }

    @After
    fun close() = db.close()

    /** Starts [activity] with [intent], lets [act] click, and waits until it has closed. */
    private fun <T : Activity> dialog(activity: Class<T>, intent: Intent, act: (T) -> Unit): T {
        // setClass points the intent at the activity, so helpers can pass intents built without a
        // component, such as the bare one used for save-as.
        val dialog = Robolectric.buildActivity(activity, intent.setClass(app, activity)).setup().get()
        act(dialog)
        val end = System.currentTimeMillis() + 5_000
        while (!dialog.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails the test if the dialog has not closed within five seconds.
        assertTrue(dialog.isFinishing)
        return dialog
    }

    private fun create(name: String, songs: List<Song>, asFile: Boolean) =
        dialog(CreatePlaylistDialogActivity::class.java, CreatePlaylistDialogActivity.create(app, songs)) {
            it.findViewById<EditText>(R.id.create_playlist_name).setText(name)
            it.findViewById<CheckBox>(R.id.create_playlist_as_file).isChecked = asFile
            it.findViewById<View>(R.id.create_playlist_save).performClick()
        }

    private fun addTo(playlist: Playlist, songs: List<Song>, skipExisting: Boolean) =
        dialog(AddToPlaylistDialogActivity::class.java, AddToPlaylistDialogActivity.create(app, songs, listOf(playlist))) {
            it.findViewById<CheckBox>(R.id.add_to_playlist_skip_existing).isChecked = skipExisting
            // The skip box is set before the row click, because the dialog finishes after the
            // click.
            shadowOf(it.findViewById<ListView>(R.id.add_to_playlist_list)).performItemClick(1)
        }

    private fun rename(playlist: Playlist, name: String) =
        dialog(RenamePlaylistDialogActivity::class.java, RenamePlaylistDialogActivity.create(app, playlist)) {
            it.findViewById<EditText>(R.id.rename_playlist_name).setText(name)
            it.findViewById<View>(R.id.rename_playlist_save).performClick()
        }

    private fun delete(playlist: Playlist) =
        dialog(ClearPlaylistDialogActivity::class.java, ClearPlaylistDialogActivity.create(app, listOf(playlist))) {
            it.findViewById<View>(R.id.clear_playlists_delete).performClick()
        }

    /**
     * Blocks until the reader returns every song, then keeps only the titles, in playlist order.
     */
    private fun titles(playlist: Playlist) = runBlocking { estimatePlaylistReader(playlist, false).allSongs(app).map { it.title } }

    @Test
    fun aDatabasePlaylistIsCreatedAddedToRenamedSavedAsM3uAndDeleted() = runBlocking {
        create("Mix", songs.take(1), asFile = false)
        val entity = db.playlistDao().all().single()
        val playlist = Playlist("Mix", DatabasePlaylistLocation(entity.id))
        // Starts from [t1] and adds t2 and t3. The second add, of t1 and t2 with skipping on, adds
        // nothing, so the list stays t1, t2, t3.
        addTo(playlist, songs.drop(1), skipExisting = false)
        addTo(playlist, songs.take(2), skipExisting = true)
        assertEquals(listOf("t1", "t2", "t3"), titles(playlist))

        rename(playlist, "Evening")
        assertEquals("Evening", db.playlistDao().id(entity.id)?.name)

        // The target file is computed first, so the test can poll for it after the dialog closes.
        val saved = CreatePlaylistDialogJob.playlistFile("Evening")
        // Started from a bare intent carrying the "user_action" and "playlist" extras, with a copy
        // of the playlist under its new name, so the written file is the one computed above.
        dialog(CreatePlaylistDialogActivity::class.java, Intent().putExtra("user_action", 14)
            .putParcelableArrayListExtra("playlist", arrayListOf(playlist.copy(name = "Evening")))) {
            it.findViewById<View>(R.id.create_playlist_save).performClick()
        }
        val end = System.currentTimeMillis() + 5_000
        // The file can be written after the dialog has closed, so its existence is polled for up
        // to 5 s.
        while (!saved.exists() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(saved.readText().startsWith("#EXTM3U\n#EXTINF:60000,ar - t1\n/music/1.mp3"))

        delete(playlist)
        // Both the playlist row and its entries must be gone after the clear dialog.
        assertTrue(db.playlistDao().all().isEmpty())
        assertTrue(db.playlistDao().entries(entity.id).isEmpty())
    }

    @Test
    fun anM3uPlaylistIsWrittenReadBackAddedToRenamedAndDeleted() {
        create("Road", songs.take(2), asFile = true)
        assertEquals(app.getString(R.string.create_playlist_created, "Road"), ShadowToast.getTextOfLatestToast())
        // The file is expected under the public Music directory, at Playlists/Road.m3u.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Playlists/Road.m3u")
        val playlist = Playlist("Road", FilePlaylistLocation(file.path, "external", -1))
        assertEquals(listOf("t1", "t2"), titles(playlist))

        // t2 is already in the file, so with skipping on only t3 is appended.
        addTo(playlist, songs.drop(1), skipExisting = true)
        assertEquals(listOf("t1", "t2", "t3"), titles(playlist))

        rename(playlist, "Trip")
        val renamed = File(file.parentFile, "Trip.m3u")
        // Renaming moves the file: the old path is gone and the new one reads the same three
        // songs.
        assertFalse(file.exists())
        val trip = Playlist("Trip", FilePlaylistLocation(renamed.path, "external", -1))
        assertEquals(listOf("t1", "t2", "t3"), titles(trip))

        delete(trip)
        assertFalse(renamed.exists())
    }

    @Test
    fun songsMoveAndLeaveDatabaseAndFilePlaylistsByPosition() = runBlocking {
        create("Mix", songs, asFile = false)
        create("Road", songs, asFile = true)
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Playlists/Road.m3u")
        // The same move and remove steps run on a database playlist and on a file playlist, each
        // starting as t1, t2, t3.
        for (playlist in listOf(
            Playlist("Mix", DatabasePlaylistLocation(db.playlistDao().all().single().id)),
            Playlist("Road", FilePlaylistLocation(file.path, "external", -1)),
        )) {
            val writer = estimatePlaylistReader(playlist, false) as PlaylistWriter
            // Moving position 0 to 2 turns t1, t2, t3 into t2, t3, t1.
            assertTrue(writer.moveSong(app, 0, 2))
            assertEquals(listOf("t2", "t3", "t1"), titles(playlist))
            // A removal with a position only succeeds when the song is there. t1 is now at 2, so 0
            // is refused and 2 succeeds. Position -1 still removes t2, which is at 0 by then.
            assertFalse(writer.removeSong(app, songs[0], 0)) // t1 is not at 0 any more
            assertTrue(writer.removeSong(app, songs[0], 2))
            assertTrue(writer.removeSong(app, songs[1], -1))
            assertEquals(listOf("t3"), titles(playlist))
        }
    }

    @Test
    fun aFavoriteSongShowsInTheFavoritesPlaylistUntilItIsCleared() = runBlocking {
        val favorites = Playlist("Favorites", VirtualPlaylistLocation(2))
        // toggleState returns true here, and the favorites list then holds only t2.
        assertTrue((FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).toggleState(app, songs[1]))
        assertEquals(listOf("t2"), titles(favorites))

        // Clearing the favorites playlist empties it; there is no file to delete.
        delete(favorites)
        assertEquals(emptyList<String>(), titles(favorites))

        // With the legacy setting, favorites come from the "Favorites" MediaStore playlist, of which there is none here.
        assertTrue((FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).toggleState(app, songs[1]))
        // commit() stores the setting synchronously, before the next read.
        PreferenceStore.preferences(app).edit().putBoolean("use_legacy_favorite_playlist_impl", true).commit()
        assertEquals(emptyList<String>(), titles(favorites))
    }

    @Test
    fun smartPlaylistsReadLastAddedTopTracksHistoryAndAllSongs() {
        // Each play is recorded in the history (0) and counted (1).
        for (song in listOf(songs[1], songs[1], songs[0])) for (kind in 0..1) runBlocking {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, SongPlayHistoryContinuation(song, null, kind) as suspend CoroutineScope.() -> Any?)
            Thread.sleep(2) // a later play has a later time
        }
        // Both helpers are fetched from Koin only so they can be closed at the end.
        val plays = GlobalContext.get().get<ContextHelper>()
        val history = GlobalContext.get().get<HistoryDbHelper>()
        fun smart(type: Int) = titles(Playlist("", VirtualPlaylistLocation(type)))
        // The expected lists follow from the data: only t3 was added lately, t2 has more plays, t1
        // was played last, and type 32 is sorted because its order is not checked.
        assertEquals(listOf("t3"), smart(4))
        assertEquals(listOf("t1", "t2"), smart(8))
        assertEquals(listOf("t2", "t1"), smart(16))
        assertEquals(listOf("t1", "t2", "t3"), smart(32).sorted())

        // Clearing this virtual playlist leaves it empty.
        delete(Playlist("", VirtualPlaylistLocation(16)))
        assertEquals(emptyList<String>(), smart(16))
        plays.close()
        history.close()
    }

    @Test
    fun aPlaylistMenuPinsAndUnpinsAPlaylistAndOpensItsDeleteDialog() = runBlocking {
        // The playlist need not exist in the database; only its pin record is checked.
        val playlist = Playlist("Mix", DatabasePlaylistLocation(7))
        for (pinned in listOf(true, false)) {
            // The same action runs twice: the first round expects it pinned and the second
            // unpinned. Each round polls isPinned for up to 5 s, because the change does not land
            // at once.
            PlaylistActionHandler(app, playlist, 4).invoke()
            val end = System.currentTimeMillis() + 5_000
            while (PlaylistActionHandler.isPinned(playlist) != pinned && System.currentTimeMillis() < end) Thread.sleep(10)
            assertEquals(if (pinned) listOf("Mix") else emptyList(), db.favoriteDao().allPinned().map { it.title })
            // An unrelated playlist stays unpinned in both rounds.
            assertFalse(PlaylistActionHandler.isPinned(Playlist("Other", DatabasePlaylistLocation(8))))
        }
        PlaylistActionHandler(app, playlist, 3).invoke()
        // Action 3 starts ClearPlaylistDialogActivity, seen as the next started activity.
        assertEquals(ClearPlaylistDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aBlankNameIsRefusedOnRename() {
        val playlist = Playlist("Mix", DatabasePlaylistLocation(1))
        val dialog = Robolectric.buildActivity(RenamePlaylistDialogActivity::class.java, RenamePlaylistDialogActivity.create(app, playlist)).setup().get()
        dialog.findViewById<EditText>(R.id.rename_playlist_name).setText(" ")
        dialog.findViewById<View>(R.id.rename_playlist_save).performClick()
        // No wait is needed: a refused blank name leaves the dialog open at once.
        assertFalse(dialog.isFinishing)
    }
}
