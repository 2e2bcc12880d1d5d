/*
 * Checks what the main screen's library pages list for a stubbed library. They follow broadcast
 * library changes, show a status pane when empty, reload through the toolbar's Refresh, browse
 * folders, and track the database source's syncs. Each test builds and destroys its own activity,
 * with no shared setup. rows switches the pager to a page and polls until the page has loaded,
 * then returns each visible row's title and secondary text. songsShown waits on the songs page's
 * item count alone.
 */
package player.phonograph.ui.modules.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import unnamed.ACTION_MEDIASTORE_CHANGED
import unnamed.LibraryPage
import unnamed.MusicLibrarySettings
import unnamed.MusicPlayerRemote
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryPagesTest {

    /**
     * The JUnit rule gives each test a fresh folder and deletes it afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()

    // The rows (title, secondary text) of page [name] once it has [count] items.
    private fun rows(activity: MainActivity, name: String, count: Int): List<Pair<String, String>> {
        val pages = PagesConfig.DEFAULT_CONFIG
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(pages.indexOf(name), false)
        val page = { activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>().firstOrNull { it.page == name } }
        val list = { page()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Polls up to 200 times with 20 ms sleeps, breaking out rather than throwing; a timeout is
        // reported by the assertion below.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // a page's view shows its items, or the status pane, once they have been loaded
            val shown = page()?.view?.findViewById<View>(R.id.status)?.visibility == if (count == 0) View.VISIBLE else View.GONE
            // The adapter count, the laid-out children and the status pane must all agree before
            // the page counts as loaded.
            if (list()?.adapter?.itemCount == count && list()!!.childCount == count && shown) break
            Thread.sleep(20)
        }
        val recycler = list()!!
        // The page name is the assertion message, so a timeout names the page that failed to load.
        assertEquals(name, count, recycler.adapter!!.itemCount)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.text).text.toString()
        }
    }

    @Test
    fun thePagesListTheLibraryAndFollowItsChanges() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(app, folder)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val pages = PagesConfig.DEFAULT_CONFIG

        // A local overload that binds this test's activity.
        fun rows(name: String, count: Int) = rows(activity, name, count)

        // Songs come in title order, with the artist as the secondary text.
        assertEquals(
            listOf("Dawn" to "Ada Lane", "Haze" to "Ben Ross", "Neon" to "Cleo Park", "Rain" to "Cleo Park"),
            rows(PagesConfig.SONG, 4),
        )
        // Tapping a song plays the list from it, through the service.
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        val songsList = activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>()
            .first { it.page == PagesConfig.SONG }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Tapping row 1 plays the whole list from Haze through the bound service: four queued,
        // Haze current and playing.
        songsList.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Haze", MusicPlayerRemote.currentSong?.title)
        assertEquals(4, MusicPlayerRemote.playingQueue.size)
        assertTrue(MusicPlayerRemote.isPlaying)
        assertEquals(listOf("City Nights", "Morning Lights"), rows(PagesConfig.ALBUM, 2).map { it.first })
        // An album's secondary text joins its artist and song count with a middle dot.
        assertEquals("Ada Lane · 2 songs", rows(PagesConfig.ALBUM, 2)[1].second)
        assertEquals(listOf("Ada Lane", "Ben Ross", "Cleo Park"), rows(PagesConfig.ARTIST, 3).map { it.first })
        // Row 2 is Cleo Park, who has one album holding two songs.
        assertEquals("1 album · 2 songs", rows(PagesConfig.ARTIST, 3)[2].second)
        // Genres in their page's default sort mode, by id.
        assertEquals(listOf("Jazz" to "2 songs", "Ambient" to "2 songs"), rows(PagesConfig.GENRE, 2))

        // A library change reloads the pages; an empty library shows the status pane, whose Scan media opens the scan dialog.
        folder.listFiles()!!.forEach { it.delete() }
        // The stub is reinstalled over the emptied folder, and the broadcast tells the pages to
        // reload.
        MediaStoreStub.install(app, folder)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ACTION_MEDIASTORE_CHANGED))
        // Waits for the genre page to empty first, then the songs page, so both reloads are
        // confirmed.
        rows(PagesConfig.GENRE, 0)
        rows(PagesConfig.SONG, 0)
        val songsPage = activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>().first { it.page == PagesConfig.SONG }
        val empty = songsPage.requireView().findViewById<View>(R.id.status)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(app.getString(R.string.msg_empty), empty.findViewById<TextView>(R.id.status_text).text.toString())
        val scan = empty.findViewById<TextView>(R.id.status_button)
        assertEquals(app.getString(R.string.action_scan_media), scan.text.toString())
        assertTrue(scan.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        // The scan button adds exactly one ComposeSectionView to the MainFragment's children,
        // which is then dismissed.
        val dialog = activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<unnamed.ComposeSectionView>().single()
        dialog.dismiss()
        // The toolbar's Refresh reloads the shown page (from the database, synced here unannounced).
        File(javaClass.getResource("/music/city-02-rain.flac")!!.toURI()).copyTo(File(folder, "rain.flac"))
        MediaStoreStub.install(app, folder)
        // The database sync sends no change broadcast, so only the toolbar's Refresh below makes
        // the page show the new song.
        kotlinx.coroutines.runBlocking { unnamed.MusicLibrarySync.refresh(app) }
        val toolbarMenu = activity.viewBinding.toolbar.menu
        val refresh = (0 until toolbarMenu.size()).map { toolbarMenu.getItem(it) }.first { it.title == app.getString(R.string.action_refresh) }
        // MenuItemImpl.invoke runs the item's click handling as a tap would.
        assertTrue((refresh as androidx.appcompat.view.menu.MenuItemImpl).invoke())
        assertEquals(listOf("Rain" to "Cleo Park"), rows(PagesConfig.SONG, 1))
        assertEquals(View.GONE, empty.visibility)
        // The page header shows the new count in the singular form.
        assertEquals("1 song", (songsPage.layoutRefs!!.header as TextView).text.toString())
        controller.destroy()
    }

    @Test
    fun theFoldersPageListsTheFoldersOfTheLibraryAndAFoldersSongs() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        // Each name's first hyphen becomes a path separator, so "city-01-neon" is copied to
        // city/01-neon.flac, giving two folders of two songs.
        for (name in listOf("city-01-neon", "city-02-rain", "morning-01-dawn", "morning-02-haze")) {
            File(javaClass.getResource("/music/$name.flac")!!.toURI()).copyTo(File(folder, name.replaceFirst("-", "/") + ".flac"))
        }
        MediaStoreStub.install(app, folder)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("city" to "2 songs", "morning" to "2 songs"), rows(activity, PagesConfig.FOLDER, 2))

        // A tap shows the folder's songs under its path; back shows the folders again.
        val page = activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments
            .filterIsInstance<unnamed.BannerOwner>().single()
        // Row 1 is morning; the same page then lists that folder's songs.
        page.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        assertEquals(listOf("Dawn" to "Ada Lane", "Haze" to "Ben Ross"), rows(activity, PagesConfig.FOLDER, 2))
        // The banner shows the folder's full path and its song count, joined by a middle dot.
        assertEquals("${File(folder, "morning").path} · 2 songs", page.getBannerHost().bannerText.value)
        // Back returns to the folder list instead of leaving the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("city" to "2 songs", "morning" to "2 songs"), rows(activity, PagesConfig.FOLDER, 2))
        controller.destroy()
    }

    @Test
    fun withTheDatabaseAsSourceThePagesFollowItsSyncs() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(app, folder)
        // The source is set before the activity is built, so the pages read from the database from
        // the start; it is set back to MediaStore at the end.
        MusicLibrarySettings.setSource(app, MusicLibrarySettings.SOURCE_DATABASE)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // The first sync fills the database after the page first read it; a MediaStore change syncs it again.
        activity.songsShown(4)
        // A fifth file reaches the database only through the resync that the broadcast triggers,
        // so the page shows five.
        File(javaClass.getResource("/music/city-02-rain.flac")!!.toURI()).copyTo(File(folder, "rain-again.flac"))
        MediaStoreStub.install(app, folder)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ACTION_MEDIASTORE_CHANGED))
        activity.songsShown(5)
        controller.destroy()
        MusicLibrarySettings.setSource(app, MusicLibrarySettings.SOURCE_MEDIASTORE)
    }
}

/** Waits until the songs page of this main screen lists [count] songs. */
internal fun MainActivity.songsShown(count: Int) {
    val list = {
        supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments
            .filterIsInstance<LibraryPage<*>>().firstOrNull { it.page == PagesConfig.SONG }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
    }
    // Polls up to 300 times, about 6 s of sleeping, and watches only the adapter's item count, not
    // the laid-out rows.
    for (i in 0 until 300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (list()?.adapter?.itemCount == count) break
        Thread.sleep(20)
    }
    // After a timeout this assertion reports the count that was actually reached.
    assertEquals(count, list()!!.adapter!!.itemCount)
}
