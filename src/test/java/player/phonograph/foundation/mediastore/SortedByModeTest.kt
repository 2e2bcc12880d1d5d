/*
 * Checks SortMode equality and how sortedByMode and songComparator order songs, albums, artists
 * and genres. A mode is a SongColumn plus a descending flag that defaults to false. Numeric
 * columns sort by value and keep the input order on ties.
 */
package player.phonograph.foundation.mediastore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.Song
import unnamed.SongColumn
import unnamed.SortMode

class SortedByModeTest {

    private fun song(id: Long, title: String, year: Int, track: Int = 0) =
        Song(track, year, id, 0, 0, 0, 0, 0, title, "/music/$title.flac", null, null, null, null)

    private val songs = listOf(song(1, "beta", 2020, 2), song(2, "Alpha", 2019, 1), song(3, "gamma", 2020, 3))

    @Test
    fun modesAreEqualOnlyWithTheSameColumnAndDirection() {
        assertEquals(SortMode(SongColumn.YEAR), SortMode(SongColumn.YEAR, false))
        assertEquals(SortMode(SongColumn.YEAR).hashCode(), SortMode(SongColumn.YEAR, false).hashCode())
        assertNotEquals(SortMode(SongColumn.YEAR), SortMode(SongColumn.YEAR, true))
        assertNotEquals(SortMode(SongColumn.YEAR), SortMode(SongColumn.DISPLAY_NAME))
    }

    @Test
    fun namesIgnoreCaseAndRevertDescends() {
        // Ascending by title gives Alpha, beta, gamma, which is ids 2, 1, 3, and the true flag
        // reverses this to 3, 1, 2.
        assertEquals(listOf(2L, 1L, 3L), songs.sortedByMode(SortMode(SongColumn.DISPLAY_NAME)).map { it.id })
        assertEquals(listOf(3L, 1L, 2L), songs.sortedByMode(SortMode(SongColumn.DISPLAY_NAME, true)).map { it.id })
    }

    @Test
    fun numbersSortByValueAndTiesKeepTheirOrder() {
        assertEquals(listOf(2L, 1L, 3L), songs.sortedByMode(SortMode(SongColumn.YEAR)).map { it.id })
        // Tracks 2, 1, 3 on ids 1, 2, 3 sort to ids 2, 1, 3, and the comparator also works
        // directly with sortedWith.
        assertEquals(listOf(2L, 1L, 3L), songs.sortedWith(SongColumn.TRACK_NUMBER.songComparator()).map { it.id })
    }

    @Test
    fun albumsArtistsAndGenresSortByTheirOwnColumns() {
        val albums = listOf(Album(songCount = 5, id = 1, title = "b"), Album(songCount = 2, id = 2, title = "A"))
        // Song counts 5 and 2 put album 2 first, and by name A comes before b.
        assertEquals(listOf(2L, 1L), albums.sortedByMode(SortMode(SongColumn.SONG_COUNT)).map { it.id })
        assertEquals(listOf(2L, 1L), albums.sortedByMode(SortMode(SongColumn.ALBUM_NAME)).map { it.id })
        val artists = listOf(Artist(1, 3, 1, "Zed"), Artist(2, 1, 2, "amy"))
        // amy before Zed shows that names compare without case: by raw character codes, uppercase
        // Z would come first.
        assertEquals(listOf(2L, 1L), artists.sortedByMode(SortMode(SongColumn.DISPLAY_NAME)).map { it.id })
        assertEquals(listOf(1L, 2L), artists.sortedByMode(SortMode(SongColumn.ALBUM_COUNT)).map { it.id })
        // A genre without a name comes first; a column a genre lacks leaves the order alone.
        val genres = listOf(Genre(1, 1, "Rock"), Genre(4, 2, null))
        assertEquals(listOf(2L, 1L), genres.sortedByMode(SortMode(SongColumn.DISPLAY_NAME)).map { it.id })
        // The descending flag does not reverse that order either.
        assertEquals(listOf(1L, 2L), genres.sortedByMode(SortMode(SongColumn.YEAR, true)).map { it.id })
    }
}
