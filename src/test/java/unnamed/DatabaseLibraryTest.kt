/*
 * Tests the Room-backed music library against MediaStoreStub. setUp copies the /music test
 * resources into a temporary folder, installs the stub over that folder and opens an in-memory
 * MusicDatabase. Files can then be deleted or copied, and the stub reinstalled, to simulate
 * library changes. MusicLibrarySync.refresh fills a given database and reports a Result of added
 * and removed counts. The repository objects read the database that Koin provides, so tests that
 * query them first call rebuild on that one. MediaStoreChangeReceiverTest checks that a MediaStore
 * change broadcast triggers a sync only when the database is the chosen source.
 */
package unnamed

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.stubs.MediaStoreStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DatabaseLibraryTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var folder: File
    private lateinit var db: MusicDatabase

    @Before
    fun setUp() {
        // Copying the resources lets the tests add and delete files without touching them.
        folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(context, folder)
        // allowMainThreadQueries lets DAO calls run directly on the test thread, which Robolectric
        // runs as the main thread.
        db = Room.inMemoryDatabaseBuilder(context, MusicDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        // The source is reset to the database so the next test starts from the default.
        MusicLibrarySettings.setSource(context, MusicLibrarySettings.SOURCE_DATABASE)
    }

    @Test
    fun listsWhatTheFolderHoldsAfterASync() = runBlocking {
        // The first sync of the four files reports Result(4, 0): four added, none removed.
        assertEquals(MusicLibrarySync.Result(4, 0), MusicLibrarySync.refresh(context, db))
        // The repositories read the Koin database; point them at this one through a fresh sync there.
        val koinDb = GlobalContext.get().get<MusicDatabase>()
        MusicLibrarySync.rebuild(context, koinDb)

        val songs = MediaStoreSongs.all(context, SortMode(SongColumn.DISPLAY_NAME))
        assertEquals(listOf("Dawn", "Haze", "Neon", "Rain"), songs.map { it.title })
        // The database-backed list must equal what the MediaStore loader returns for the same
        // sort.
        assertEquals(MediaStoreSongLoader.all(context, SortMode(SongColumn.DISPLAY_NAME)), songs)
        assertEquals(listOf("Dawn", "Haze"), MediaStoreSongs.album(context, songs[1].albumId).map { it.title })

        val albums = AlbumRepository.all(context, SortMode(SongColumn.ALBUM_NAME))
        // There are two albums with two songs each, in album-name order.
        assertEquals(listOf("City Nights" to 2, "Morning Lights" to 2), albums.map { it.title to it.songCount })
        assertEquals(MediastoreAlbumLoader.all(context, SortMode(SongColumn.ALBUM_NAME)), albums)
        assertEquals(listOf("Morning Lights"), AlbumRepository.artist(context, songs[1].artistId).map { it.title })

        val artists = ArtistLoader.all(context, SortMode(SongColumn.DISPLAY_NAME))
        assertEquals(listOf("Ada Lane", "Ben Ross", "Cleo Park"), artists.map { it.name })
        assertEquals(MediaStoreArtistLoader.all(context, SortMode(SongColumn.DISPLAY_NAME)), artists)
        // An unknown artist id, here 99, yields an artist whose id is -1.
        assertEquals(-1L, ArtistLoader.id(context, 99).id)

        // With the true flag the order is reversed: Jazz comes before Ambient.
        val genres = GenreRepository2.all(context, SortMode(SongColumn.DISPLAY_NAME, true))
        assertEquals(listOf("Jazz" to 2, "Ambient" to 2), genres.map { it.name to it.songCount })
        assertEquals(listOf("Neon", "Rain"), GenreRepository2.songs(context, genres[0].id).map { it.title }.sorted())
        // Name search matches a substring: "bie" finds Ambient.
        assertEquals(listOf("Ambient"), GenreRepository2.searchByName(context, "bie").map { it.name })
    }

    @Test
    fun theSettingPicksTheSource() = runBlocking {
        // The app's database by default, MediaStore when the setting says so.
        assertSame(MediaStoreSongs, SongsDelegate.INSTANCE.delegate(context))
        assertSame(AlbumRepository, AlbumRepository2.INSTANCE.delegate(context))
        MusicLibrarySettings.setSource(context, MusicLibrarySettings.SOURCE_MEDIASTORE)
        assertSame(MediaStoreSongLoader, SongsDelegate.INSTANCE.delegate(context))
        assertSame(MediastoreAlbumLoader, AlbumRepository2.INSTANCE.delegate(context))
        MusicLibrarySettings.setSource(context, MusicLibrarySettings.SOURCE_DATABASE)
        // The database is empty until synced, MediaStore is not.
        MusicLibrarySync.rebuild(context, GlobalContext.get().get())
        // After a rebuild, the database source returns all four songs.
        assertEquals(4, (SongsDelegate.INSTANCE as ISongs).all(context).size)
    }

    @Test
    fun syncFollowsFilesAddedAndRemoved() = runBlocking {
        MusicLibrarySync.refresh(context, db)
        // The stand-in numbers songs in path order: removing the last file keeps the others' ids.
        File(folder, "morning-02-haze.flac").delete()
        MediaStoreStub.install(context, folder)
        // Deleting one file gives Result(0, 1). The album of song id 3 drops to one song.
        assertEquals(MusicLibrarySync.Result(0, 1), MusicLibrarySync.refresh(context, db))
        assertEquals(1, db.albumDao().albumById(db.songDao().id(3)!!.albumId)!!.songCount)
        // Sorted by song count with the flag set, only Cleo Park and Ada Lane remain. Ben Ross no
        // longer appears once the deleted file is gone.
        assertEquals(listOf("Cleo Park", "Ada Lane"), db.artistDao().all(SortMode(SongColumn.SONG_COUNT, true)).map { it.artistName })

        // The copy's path sorts last, so it becomes id 4 with the title Neon. Ids 1 to 3 keep
        // their songs.
        File(folder, "city-01-neon.flac").copyTo(File(folder, "zz-copy.flac"))
        MediaStoreStub.install(context, folder)
        assertEquals(MusicLibrarySync.Result(1, 0), MusicLibrarySync.refresh(context, db))
        assertEquals(listOf("Neon", "Rain", "Dawn", "Neon"), (1L..4L).map { db.songDao().id(it)!!.title })
        // Jazz now counts the two Neon files plus Rain, which is 3. Ambient lost the deleted file
        // and counts 1.
        assertEquals(listOf("Jazz" to 3, "Ambient" to 1), db.genreDao().allGenres(SortMode(SongColumn.DISPLAY_NAME, true)).map { it.name to it.songCount })
    }
}

@RunWith(RobolectricTestRunner::class)
class MediaStoreChangeReceiverTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun aMediaStoreChangeSyncsTheDatabaseWhenItIsTheSource() {
        val context = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(context, folder)
        val db = Room.inMemoryDatabaseBuilder(context, MusicDatabase::class.java).build()
        // Sync jobs are launched under this SupervisorJob. broadcast() joins its children, so the
        // count is read only after the sync has finished.
        val job = kotlinx.coroutines.SupervisorJob()
        val receiver = MediaStoreChangeReceiver(DatabaseSyncScope(db, kotlinx.coroutines.CoroutineScope(job)))
        receiver.register(context)
        fun broadcast() = runBlocking {
            // sendBroadcastSync delivers to the receiver before returning, so its job is already a
            // child when the children are listed.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                .sendBroadcastSync(android.content.Intent(ACTION_MEDIASTORE_CHANGED))
            job.children.toList().forEach { it.join() }
            db.songDao().count()
        }
        try {
            MusicLibrarySettings.setSource(context, MusicLibrarySettings.SOURCE_MEDIASTORE)
            // With MediaStore as the source, the broadcast leaves the database empty.
            assertEquals(0, broadcast())
            MusicLibrarySettings.setSource(context, MusicLibrarySettings.SOURCE_DATABASE)
            assertEquals(4, broadcast())
            File(folder, "city-01-neon.flac").delete()
            MediaStoreStub.install(context, folder)
            // After a file is deleted and the stub reinstalled, the next broadcast brings the
            // count from 4 to 3.
            assertEquals(3, broadcast())
        } finally {
            // The finally block unregisters the receiver, restores the default source and closes
            // the database, even when an assertion fails.
            receiver.unregister(context)
            MusicLibrarySettings.setSource(context, MusicLibrarySettings.SOURCE_DATABASE)
            db.close()
        }
    }
}
