/*
 * Builds the main screen with no library stub and checks the drawer, the toolbar and the pager,
 * which hold one entry per page in the default configuration. It also checks that the drawer
 * header appears and disappears with the song state that the test writes straight into the
 * activity's view model.
 */
package player.phonograph.ui.modules.main

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.model.Song
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import unnamed.QueueSongHelper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun showsDrawerToolbarAndOnePagePerConfiguredPage() {
        val app = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is granted here as well as the read permissions.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        registerMusicServiceBinding(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.viewBinding
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        val pages = PagesConfig.DEFAULT_CONFIG

        // Drawer: one checkable page item per configured page (ids 1000 + index), then the app items.
        val menu = binding.navigationView.menu
        // Each page's drawer item takes its title from QueueSongHelper.getCategoryLabel and must
        // be checkable.
        pages.forEachIndexed { index, page ->
            val item = menu.findItem(1000 + index)
            assertEquals(QueueSongHelper.getCategoryLabel(activity.resources, page), item.title.toString())
            assertTrue(item.isCheckable)
        }
        // The first page's item starts out checked; app items such as settings are not checkable.
        assertTrue(menu.findItem(1000).isChecked)
        assertFalse(menu.findItem(R.id.nav_settings).isCheckable)
        assertEquals(View.VISIBLE, binding.toolbar.visibility)
        // The binding's toolbar is the same view found by its id.
        assertEquals(binding.toolbar, activity.findViewById(R.id.toolbar))

        // Pager: one page per configured page; the first is the songs list.
        assertEquals(pages.size(), pager.adapter!!.itemCount)
        val mainFragment = activity.supportFragmentManager.fragments.single { it is unnamed.MainFragment }
        assertTrue(mainFragment.childFragmentManager.fragments.any { it is unnamed.SongsPage })

        // Choosing a page in the drawer moves the pager and checks that item.
        binding.drawerLayout.openDrawer(GravityCompat.START)
        // Item 1002 is the third page, so the pager moves to index 2, that item becomes checked
        // and the drawer closes.
        assertTrue(menu.performIdentifierAction(1002, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(menu.findItem(1002).isChecked)
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // The drawer header appears with the current song and goes away without one.
        val song = Song(1, 2020, 7L, 1000L, 0L, 0L, 3L, 4L, "Song title", "/music/a.mp3", null, "Artist", null, null)
        // Setting the song state straight on the view model adds the header, and setting it to
        // null removes it again.
        activity.viewModelDelegate.value.songState.value = song
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.navigationView.headerCount)
        assertEquals("Song title", activity.navigationHeader!!.findViewById<TextView>(R.id.title).text.toString())
        activity.viewModelDelegate.value.songState.value = null
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, binding.navigationView.headerCount)
        controller.destroy()
    }
}
