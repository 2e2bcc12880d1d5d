/*
 * Walks the search screen over a library synced from the test's music resources. The main
 * toolbar's search item launches SearchActivity, typed queries fill the songs and albums tabs, a
 * tapped album opens its detail screen with that album's id, and an empty query clears every tab.
 * With the real-time search preference off, only submitted queries search; unchecking the options
 * popup's box turns it back on for that screen. Results fill in after a query, so assertShows
 * polls.
 */
package player.phonograph.ui.modules.search

import android.os.Looper
import android.widget.CheckBox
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
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.main.MainActivity
import player.phonograph.stubs.MediaStoreStub
import unnamed.MusicLibrarySync
import unnamed.SearchField
import unnamed.PreferenceStore
import unnamed.SongsDelegate
import player.phonograph.model.repo.loader.ISongs
import player.phonograph.ui.modules.album.AlbumDetailActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @get:Rule
    val temp = TemporaryFolder()

    /** The titles that tab [field] of [activity] shows once they are [titles]. */
    private fun assertShows(activity: SearchActivity, field: SearchField, titles: List<String>) {
        // getValue throws if the activity holds no results adapter for the field.
        val adapter = activity.results.getValue(field)
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 s in all. It then
        // asserts with the field name as the failure message.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.rows.map { it.title } == titles) break
            Thread.sleep(20)
        }
        assertEquals(field.name, titles, adapter.rows.map { it.title })
    }

    @Test
    fun theToolbarOpensASearchThatFindsSongsAndAlbumsAndAnEmptyQueryShowsNothing() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        // Copies the whole /music resource folder, so several songs and albums can be searched
        // for.
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(app, folder)
        registerMusicServiceBinding(app)
        // The sync runs to completion before any activity starts, so searches find the songs.
        runBlocking { MusicLibrarySync.refresh(app) }

        // The main screen's toolbar search opens the search screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbarMenu = main.get().viewBinding.toolbar.menu
        // The search item is found by its title string; first() throws if no item has it.
        val search = (0 until toolbarMenu.size()).map { toolbarMenu.getItem(it) }.first { it.title == app.getString(R.string.action_search) }
        // MenuItemImpl.invoke runs the item's action as a tap would.
        assertTrue((search as androidx.appcompat.view.menu.MenuItemImpl).invoke())
        assertEquals(SearchActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
        main.pause().stop().destroy()

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.searchView.setQuery("neo", false)
        // "neo" is part of "Neon", so a partial title matches.
        assertShows(activity, SearchField.SONGS, listOf("Neon"))
        activity.searchView.setQuery("city", false)
        assertShows(activity, SearchField.ALBUMS, listOf("City Nights"))
        // A tapped album opens its detail screen.
        activity.results.getValue(SearchField.ALBUMS).rows.single().onClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumDetailActivity::class.java.name, detail.component?.className)
        // The expected album id is taken from the library's Neon song.
        val neon = runBlocking { (SongsDelegate.INSTANCE as ISongs).searchByTitle(app, "Neon") }.single()
        assertEquals(neon.albumId, detail.getLongExtra(AlbumDetailActivity.EXTRA_ALBUM_ID, -1))
        activity.searchView.setQuery("", false)
        // Every field in SearchField.ALL must show no rows after the empty query.
        SearchField.ALL.forEach { assertShows(activity, it, emptyList()) }

        // With real-time search off, only a submitted query searches.
        PreferenceStore.preferences(app).edit().putBoolean("disable_real_time_search", true).commit()
        val onSubmit = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        onSubmit.searchView.setQuery("rain", false)
        // With false as the second argument the query is only typed, so nothing is shown; true
        // submits it.
        assertShows(onSubmit, SearchField.SONGS, emptyList())
        onSubmit.searchView.setQuery("rain", true)
        assertShows(onSubmit, SearchField.SONGS, listOf("Rain"))

        // The options popup's box, unchecked, turns real-time search back on for this screen.
        val popup = onSubmit.showOptions()
        val box = popup.contentView.findViewById<CheckBox>(R.id.checkbox_disable_real_time_search)
        // The box starts checked because the preference was set to true above.
        assertTrue(box.isChecked)
        box.isChecked = false
        popup.dismiss()
        onSubmit.searchView.setQuery("haze", false)
        // After the box is unchecked, a query that is typed but not submitted finds Haze.
        assertShows(onSubmit, SearchField.SONGS, listOf("Haze"))
    }
}
