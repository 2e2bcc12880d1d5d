package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.stubs.MediaStoreStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PathFilterTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var folder: File

    @Before
    fun installMediaStore() {
        folder = temp.newFolder("music")
        // city-* into music/city, morning-* into music/morning, and music/cityscape as a near name
        File(javaClass.getResource("/music")!!.toURI()).listFiles()!!.forEach {
            it.copyTo(File(folder, it.name.substringBefore('-') + "/" + it.name))
        }
        File(folder, "city/city-01-neon.flac").copyTo(File(folder, "cityscape/city-03-neon.flac"))
        MediaStoreStub.install(context, folder)
    }

    private fun titles() = runBlocking { MediaStoreSongLoader.all(context, SortMode(SongColumn.PATH)).map { it.data.removePrefix(folder.path) } }

    @Test
    fun blacklistedFolderLeavesTheLibraryAndTheWhitelistLimitsIt() = runBlocking {
        PathFilterStore(true).add(context, File(folder, "city").path)
        assertEquals(listOf("/cityscape/city-03-neon.flac", "/morning/morning-01-dawn.flac", "/morning/morning-02-haze.flac"), titles())
        assertEquals(listOf("Ambient" to 2, "Jazz" to 1), MediaStoreGenreLoader.all(context, SortMode(SongColumn.DISPLAY_NAME)).map { it.name to it.songCount })
        // the database source follows after a sync
        val db = GlobalContext.get().get<MusicDatabase>()
        MusicLibrarySync.rebuild(context, db)
        assertEquals(3, MediaStoreSongs.all(context).size)

        PathFilterStore(false).addAll(context, listOf(File(folder, "morning").path + "/"))
        assertEquals(listOf("/morning/morning-01-dawn.flac", "/morning/morning-02-haze.flac"), titles())
        PathFilterStore(true).remove(context, File(folder, "city").path)
        PathFilterStore(false).remove(context, File(folder, "morning").path + "/")
        assertEquals(5, titles().size)
    }
}
