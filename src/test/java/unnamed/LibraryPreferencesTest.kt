/*
 * Checks that LibraryPreferences keeps sort mode and grid size separately for each list index (0
 * and 1 here) and, under the "land" qualifier, separately for landscape. Values are read back
 * through freshly built instances, so the assertions cover what was persisted and not only an
 * instance field.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LibraryPreferencesTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun sortModeAndGridSizeAreStoredPerListAndOrientation() {
        val genres = LibraryPreferences(context, 0)
        val playlists = LibraryPreferences(context, 1)
        assertEquals(SortMode(SongColumn.ID), genres.sortMode)
        genres.sortMode = SortMode(SongColumn.SONG_COUNT, true)
        assertEquals(SortMode(SongColumn.SONG_COUNT, true), LibraryPreferences(context, 0).sortMode)
        assertEquals(SortMode(SongColumn.ID), playlists.sortMode)

        assertEquals(2, genres.gridSize)
        genres.gridSize = 5
        // A grid size of 0 is not kept: the earlier 5 is still read back by a new instance.
        genres.gridSize = 0
        assertEquals(5, LibraryPreferences(context, 0).gridSize)
        assertEquals(1, playlists.gridSize)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeKeepsItsOwnGridSize() {
        LibraryPreferences(context, 0).gridSize = 5
        assertEquals(5, LibraryPreferences(context, 0).gridSize)
        // The portrait key genre_grid_size still holds its default of 2, so the landscape value of
        // 5 is stored under a key of its own.
        assertEquals(2, PreferenceStore(context).get(ResultPair2(PreferenceKey2("genre_grid_size"), IntDefault(2))).data)
        assertEquals(6, LibraryPreferences(context, 0).gridColumns)
    }
}
