package player.phonograph.ui.modules.explorer

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.model.file.FileItem
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.views.BreadCrumbView
import player.phonograph.ui.views.CrumbItem
import unnamed.FileAdapter
import unnamed.FileBrowserFragment
import unnamed.MusicLibrarySync
import unnamed.SettingStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileBrowserTest {

    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun browsingIntoAFolderListsItsFilesAndSongsAndBackGoesUp() {
        storage()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MusicPlayer)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FileBrowserFragment()).commitNow()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as FileAdapter
        fun shown(names: List<String>) = shown(adapter, names)

        // The start folder: the folder with its song count; the text file is left out.
        assertEquals(FileItem.FolderContent(4), shown(listOf("music")).single().content)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val songs = shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        assertEquals(listOf("Neon", "Rain", "Dawn", "Haze"), songs.map { (it.content as FileItem.SongContent).song.title })
        val crumbs = activity.findViewById<BreadCrumbView>(R.id.bread_crumb)
        assertEquals("music", crumbs.crumbs.last().text)


        // Back goes up to the start folder; its crumb opens it too.
        activity.onBackPressedDispatcher.onBackPressed()
        shown(listOf("music"))
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        val row = crumbs.getChildAt(0) as android.view.ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.single { (it.tag as CrumbItem).text == "storage" }.performClick()
        shown(listOf("music"))

        // Paused (as a page swiped away is), it leaves back to the activity.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        val fragment = activity.supportFragmentManager.fragments.single()
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
    }

    /** A start folder holding a text file and the folder `music` with the test songs, indexed into the library. */
    private fun storage(): File {
        val app = RuntimeEnvironment.getApplication()
        val root = temp.newFolder("storage")
        val music = File(root, "music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(music)
        File(root, "notes.txt").writeText("not audio")
        MediaStoreStub.install(app, music)
        registerMusicServiceBinding(app) // also answers the database's own service binding
        runBlocking { MusicLibrarySync.refresh(app) }
        SettingStore.preferences(app).edit().putString("start_directory", root.path).commit()
        return root
    }

    /** The files that [adapter] shows once they are [names]. */
    private fun shown(adapter: FileAdapter, names: List<String>): List<FileItem> {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.dataset.map { it.name } == names) break
            Thread.sleep(20)
        }
        assertEquals(names, adapter.dataset.map { it.name })
        return adapter.dataset
    }

    @Test
    fun thePathSelectorReturnsTheFolderShown() {
        val root = storage()
        val controller = Robolectric.buildActivity(PathSelectorDialogActivity::class.java).setup()
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        shown(recycler.adapter as FileAdapter, listOf("music"))
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(recycler.adapter as FileAdapter, listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))

        activity.select()
        assertEquals(File(root, "music").path, shadowOf(activity).resultIntent.getStringExtra("path"))
        assertTrue(activity.isFinishing)
    }
}
