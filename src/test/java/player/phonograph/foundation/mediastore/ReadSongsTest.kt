/*
 * Checks that readSongs turns MediaStore cursors into Song objects after MediaStoreStub has
 * indexed the music folder from the test resources. The first query reads every column, sorted by
 * album and then by track. The second asks for a reordered subset with a bound argument, so
 * readSongs must find columns by name and leave the ones that are absent null.
 */
package player.phonograph.foundation.mediastore

import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.phonograph.stubs.MediaStoreStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadSongsTest {

    @Test
    fun readsTheSongsOfTheLibraryWithTheirTags() {
        val context = RuntimeEnvironment.getApplication()
        val folder = File(javaClass.getResource("/music")!!.toURI())
        MediaStoreStub.install(context, folder)
        val resolver = context.contentResolver

        // The is_music != 0 selection keeps only music rows, and the expected order below is by
        // album, then by track.
        val songs = readSongs(
            resolver.query(externalAudioUri.value, null, "is_music != 0", null, "album, track")
        )
        assertEquals(listOf("Neon", "Rain", "Dawn", "Haze"), songs.map { it.title })
        val haze = songs[3]
        assertEquals("Ben Ross", haze.artistName)
        assertEquals("Morning Lights", haze.albumName)
        assertEquals("Ada Lane", haze.albumArtistName)
        assertEquals("Ben Ross", haze.composer)
        assertEquals(2019, haze.year)
        assertEquals(2, haze.trackNumber)
        assertEquals(250L, haze.duration)
        assertEquals(File(folder, "morning-02-haze.flac").absolutePath, haze.data)
        assertEquals(songs[2].albumId, haze.albumId)
        // Four songs with three distinct artist ids means exactly two of them share one artist.
        assertEquals(3, songs.map { it.artistId }.distinct().size)

        // A projection in another column order and a selection with an argument, as the artist loader asks.
        val byArtist = readSongs(
            resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf("title", "artist", "_id", "_data", "album_id", "artist_id"),
                "artist LIKE ?",
                arrayOf("%cleo%"),
                "title DESC",
            )
        )
        assertEquals(listOf("Rain", "Neon"), byArtist.map { it.title })
        assertEquals(songs[0].id, byArtist[1].id)
        // album is not in this projection, so albumName comes back null instead of failing.
        assertEquals(null, byArtist[1].albumName)
    }
}
