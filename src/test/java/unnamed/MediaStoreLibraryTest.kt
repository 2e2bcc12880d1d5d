/*
 * Copies the bundled /music test files into a temporary folder served by the stub MediaStore. It
 * then checks the song, album, artist and genre loaders against those files' tags. A single test
 * covers sorted listing and the lookups by id, path, album, artist, genre and name search, with
 * results of the first query feeding the later lookups.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.stubs.MediaStoreStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaStoreLibraryTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every test gets a fresh copy of the files and a freshly installed
     * stub.
     */
    @Before
    fun installMediaStore() {
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(context, folder)
    }

    @Test
    fun listsSongsAlbumsArtistsAndGenresOfTheFolder() = runBlocking {
        val songs = MediaStoreSongLoader.all(context, SortMode(SongColumn.DISPLAY_NAME))
        assertEquals(listOf("Dawn", "Haze", "Neon", "Rain"), songs.map { it.title })
        // Sorted by display name, Haze is second. Its id, path, album and artist drive the lookups
        // below.
        val haze = songs[1]
        assertEquals(haze, MediaStoreSongLoader.id(context, haze.id))
        assertEquals(haze, MediaStoreSongLoader.path(context, haze.data, true))
        assertEquals(listOf("Dawn", "Haze"), MediaStoreSongLoader.album(context, haze.albumId).map { it.title })
        assertEquals(listOf("Rain"), MediaStoreSongLoader.searchByTitle(context, "ai").map { it.title })

        // Sorted by year with the flag set, City Nights comes first, and each album holds two
        // songs.
        val albums = MediastoreAlbumLoader.all(context, SortMode(SongColumn.YEAR, true))
        assertEquals(listOf("City Nights" to 2, "Morning Lights" to 2), albums.map { it.title to it.songCount })
        assertEquals("Ada Lane", MediastoreAlbumLoader.id(context, haze.albumId).artistName)
        assertEquals(listOf("Morning Lights"), MediastoreAlbumLoader.artist(context, haze.artistId).map { it.title })

        // The true flag reverses the order by song count, so the artist with two songs comes
        // before the two with one.
        val artists = MediaStoreArtistLoader.all(context, SortMode(SongColumn.SONG_COUNT, true))
        assertEquals(listOf("Cleo Park" to 2, "Ada Lane" to 1, "Ben Ross" to 1), artists.map { it.name to it.songCount })
        // The name search matches part of a name regardless of case: "cleo" finds "Cleo Park".
        assertEquals(listOf("Cleo Park"), MediaStoreArtistLoader.searchByName(context, "cleo").map { it.name })
        assertEquals(1, MediaStoreArtistLoader.id(context, haze.artistId).albumCount)

        val genres = MediaStoreGenreLoader.all(context, SortMode(SongColumn.DISPLAY_NAME))
        assertEquals(listOf("Ambient" to 2, "Jazz" to 2), genres.map { it.name to it.songCount })
        assertEquals(listOf("Dawn", "Haze"), MediaStoreGenreLoader.songs(context, genres[0].id).map { it.title })
    }
}
