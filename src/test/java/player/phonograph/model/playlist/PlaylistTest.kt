/*
 * Exercises playlists with each kind of location: a file, a database row and a virtual list. A
 * playlist must come back from a Parcel equal and with the same key. Keys must differ across kinds
 * even when the numeric id matches, and equality follows the name and location content.
 */
package player.phonograph.model.playlist

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistTest {

    /**
     * The file location carries id 5, the same id as the database playlist, so the key test sees
     * two kinds sharing one id.
     */
    private val file = Playlist("Road", FilePlaylistLocation("/storage/emulated/0/Road.m3u", "external", 5), 10, 20, 3, 1)
    private val database = Playlist("Mine", DatabasePlaylistLocation(5), 11)
    private val virtual = Playlist("History", VirtualPlaylistLocation(8))

    @Test
    fun parcelRoundTripKeepsEveryLocationKind() {
        for (playlist in listOf(file, database, virtual)) {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(playlist, 0)
            parcel.setDataPosition(0)
            // writeParcelable stores the class name, and reading finds the concrete type through
            // the class loader passed here.
            val read = parcel.readParcelable<Playlist>(Playlist::class.java.classLoader)
            parcel.recycle()
            assertEquals(playlist, read)
            assertEquals(playlist.key, read!!.key)
        }
    }

    @Test
    fun keysDifferAcrossKindsWithTheSameId() {
        val keys = listOf(
            file.key, database.key, Playlist("x", VirtualPlaylistLocation(5)).key,
            Playlist("y", DatabasePlaylistLocation(6)).key,
        )
        // Four keys, three of them built on id 5, must give a set of four, so the kind takes part
        // in the key; renaming a playlist leaves its key unchanged.
        assertEquals(keys.size, keys.toSet().size)
        assertEquals(database.key, database.copy(name = "Renamed").key)
    }

    @Test
    fun equalityFollowsContent() {
        assertEquals(database, Playlist("Mine", DatabasePlaylistLocation(5), 11))
        assertNotEquals(database, database.copy(name = "Renamed"))
        val databaseLocation: PlaylistLocation = DatabasePlaylistLocation(8)
        assertNotEquals(databaseLocation, VirtualPlaylistLocation(8))
    }
}
