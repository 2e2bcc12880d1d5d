/*
 * Runs the main screen under Robolectric against a copied music folder served through a stubbed
 * MediaStore. It checks what the library pages' row menus, the multi-selection toolbar, the
 * list-options popup and the drawer's shuffle entry do to the playing queue, to the activities
 * that get started and to the stored page settings. setUp prepares the library, the permissions
 * and the service binding before it builds the activity, so the pages load that library when they
 * are created. Each test first calls list to switch the pager and wait for rows. It then acts
 * through helpers that idle the main looper, so posted work finishes before the assertions run.
 */
package player.phonograph.ui.modules.main

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import unnamed.LibraryPage
import unnamed.MusicPlayerRemote
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryMenusTest {

    /**
     * The JUnit rule gives each test a fresh folder and deletes it afterwards, so copied songs and
     * written playlist or cover files never carry over into another test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * setUp builds this controller and tearDown destroys it; the activity getter below reads
     * through it on each access.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var folder: File
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        folder = temp.newFolder("music")
        // Copies the whole /music test resource directory; the !! fails setUp at once if that
        // resource is not on the test classpath.
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        // The stub must be installed before the activity is built, or the first page load would
        // not see these files.
        MediaStoreStub.install(app, folder)
        // Registers a 1000 ms duration with no preparation delay for each copied path, so the
        // shadow MediaPlayer can prepare and play these data sources when a test starts playback.
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // Grants both the older storage permission and the newer audio permission, so the library
        // can be read whichever one the code checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        // setup() carries the activity through create, start and resume, so its views and
        // fragments exist when the tests start.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Destroys the activity built in setUp once each test has finished.
        controller.destroy()
    }

    /**
     * Polls up to 200 times: it idles the main looper, checks the condition, then sleeps 20 ms so
     * background work can post its results. That is at most about 4 s of sleeping before the
     * AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** The list of page [name] once it shows [count] rows. */
    private fun list(name: String, count: Int): RecyclerView {
        // Switches straight to the named page without a smooth scroll, using the page's position
        // in the default page configuration.
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(PagesConfig.DEFAULT_CONFIG.indexOf(name), false)
        // This is a lambda rather than a value because the page fragment, its view and its
        // RecyclerView may not exist yet; it returns null until they do.
        val list = {
            activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>()
                .firstOrNull { it.page == name }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        // Waits on laid-out children, not on the adapter's item count, so count means the rows on
        // screen; the playlists test passes 6 while the adapter holds 7.
        waitFor { list()?.childCount == count }
        return list()!!
    }

    /** Chooses entry [id] of the menu of [list]'s row [row] (whose title must be [title]). */
    private fun chooseInRowMenu(list: RecyclerView, row: Int, title: String, id: Int) {
        // getChildAt takes a laid-out child index, which matches the data position only while the
        // list is scrolled to the top.
        val view = list.getChildAt(row)
        assertEquals(title, view.findViewById<TextView>(R.id.title).text.toString())
        view.findViewById<android.view.View>(R.id.menu).performClick()
        // The click shows a PopupMenu that the shadow records as the latest one;
        // performIdentifierAction returns true only if an item with that id exists and is handled.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses the entry labelled [label] of the menu of [list]'s row [row] (whose title must be [title]); a song row's entries have no ids. */
    private fun chooseLabelledInRowMenu(list: RecyclerView, row: Int, title: String, label: Int) {
        val view = list.getChildAt(row)
        assertEquals(title, view.findViewById<TextView>(R.id.title).text.toString())
        view.findViewById<android.view.View>(R.id.menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The entry is found by its localized title; single fails if no entry, or more than one,
        // carries that label.
        val item = (0 until menu.size()).map(menu::getItem).single { it.title == activity.getString(label) }
        // The Menu interface has no performItemAction, so the method is looked up by reflection on
        // the menu's own class and invoked with flags 0; the call must report that it handled the
        // item.
        assertTrue(menu.javaClass.getMethod("performItemAction", android.view.MenuItem::class.java, Int::class.javaPrimitiveType).invoke(menu, item, 0) as Boolean)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses the entry titled [title] of the multi-selection's toolbar [cab]. */
    private fun chooseInCab(cab: androidx.appcompat.widget.Toolbar, title: Int) {
        // The cast reaches visibleItems and performItemAction, which the plain Menu interface
        // lacks.
        val menu = cab.menu as androidx.appcompat.view.menu.MenuBuilder
        assertTrue(menu.performItemAction(menu.visibleItems.first { it.title == activity.getString(title) }, 0))
        // Advances the looper clock by 100 ms, so delayed posts run as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /**
     * The titles of the current playing queue, in queue order.
     */
    private fun queueTitles() = MusicPlayerRemote.playingQueue.map { it.title }

    @Test
    fun songMenuPlaysNextOrAddsToTheQueue() {
        val songs = list(PagesConfig.SONG, 4)
        // Tapping the first row plays the whole list from it, so the queue holds all four songs in
        // page order with Dawn current.
        songs.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Dawn", "Haze", "Neon", "Rain"), queueTitles())

        // Play next inserts right after the current song at index 0, so Neon lands at index 1
        // while its original entry stays put.
        chooseLabelledInRowMenu(songs, 2, "Neon", R.string.action_play_next)
        assertEquals(listOf("Dawn", "Neon", "Haze", "Neon", "Rain"), queueTitles())
        // Add to queue appends at the end, so Haze appears twice; neither action changes the
        // current song.
        chooseLabelledInRowMenu(songs, 1, "Haze", R.string.action_add_to_playing_queue)
        assertEquals(listOf("Dawn", "Neon", "Haze", "Neon", "Rain", "Haze"), queueTitles())
        assertEquals("Dawn", MusicPlayerRemote.currentSong?.title)
    }

    @Test
    fun songMenuOpensThePlaylistDialogAndTheSongsScreens() {
        val songs = list(PagesConfig.SONG, 4)
        // opened picks an entry on row 2 (Neon) and waits for the next started intent that has a
        // component. Popping the list skips any component-less intents, and the last match is kept
        // in started.
        var started: android.content.Intent? = null
        fun opened(label: Int): android.content.Intent {
            chooseLabelledInRowMenu(songs, 2, "Neon", label)
            waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.also { started = it } != null }
            return started!!
        }
        val addTo = opened(R.string.action_add_to_playlist)
        assertEquals(player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity::class.java.name, addTo.component?.className)
        // The add-to-playlist screen receives the chosen row's songs as a Parcelable list under
        // the "songs" key, here only Neon.
        val songsExtra = androidx.core.content.IntentCompat.getParcelableArrayListExtra(addTo, "songs", player.phonograph.model.Song::class.java)
        assertEquals(listOf("Neon"), songsExtra!!.map { it.title })
        assertEquals(player.phonograph.ui.modules.album.AlbumDetailActivity::class.java.name, opened(R.string.action_go_to_album).component?.className)
        assertEquals(player.phonograph.ui.modules.artist.ArtistDetailActivity::class.java.name, opened(R.string.action_go_to_artist).component?.className)
        assertEquals(player.phonograph.ui.modules.tag.TagBrowserActivity::class.java.name, opened(R.string.action_details).component?.className)
    }

    @Test
    fun aMultiSelectionActsOnTheSelectedSongsAndBackEndsIt() {
        val songs = list(PagesConfig.SONG, 4)
        // Rows are laid out again (a frame) between two taps, as a user's taps are.
        fun tap(row: Int, long: Boolean = false) {
            // A long click must report that it was consumed, because that is what starts the
            // selection.
            if (long) assertTrue(songs.getChildAt(row).performLongClick()) else songs.getChildAt(row).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        // Long-pressing row 1 (Haze) starts a selection, and tapping row 3 (Rain) adds to it, so
        // the toolbar title shows the count 2.
        tap(1, long = true)
        tap(3)
        val cab = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.multi_selection_cab)
        assertEquals(android.view.View.VISIBLE, cab.visibility)
        assertEquals("2", cab.title.toString())
        fun choose(title: Int) = chooseInCab(cab, title)
        // Play queues only the selected songs in list order, then ends the selection; the toolbar
        // is left INVISIBLE, not GONE.
        choose(R.string.action_play)
        waitFor { queueTitles() == listOf("Haze", "Rain") }
        assertEquals(android.view.View.INVISIBLE, cab.visibility)

        // A tap plays again once nothing is selected; invert selects the other rows.
        tap(0, long = true)
        // With Dawn selected, inverting leaves Haze, Neon and Rain, so the count becomes 3.
        choose(R.string.action_invert_selection)
        assertEquals("3", cab.title.toString())
        choose(R.string.action_tag_editor)
        var started: android.content.Intent? = null
        // The instrumentation's list of started activities is shared: skip what other components started.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.also { started = it } != null }
        assertEquals(player.phonograph.ui.modules.tag.MultiTagBrowserActivity::class.java.name, started!!.component?.className)
        val paths = started!!.getStringArrayListExtra(player.phonograph.ui.modules.tag.MultiTagBrowserActivity.EXTRA_PATHS)!!
        // The tag editor gets the selected files' paths in list order; the file names are those of
        // the copied resources.
        assertEquals(listOf("morning-02-haze.flac", "city-01-neon.flac", "city-02-rain.flac"), paths.map { File(it).name })

        // Back with a selection active ends the selection instead of leaving the screen; a plain
        // tap afterwards plays the tapped song.
        tap(2, long = true)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(android.view.View.INVISIBLE, cab.visibility)
        tap(2)
        waitFor { MusicPlayerRemote.currentSong?.title == "Neon" }
    }

    @Test
    fun theListOptionsReorderThePageAndAreRemembered() {
        val songs = list(PagesConfig.SONG, 4)
        // Opens the list-options popup through the toolbar item; the popup belongs to the
        // MainFragment.
        assertTrue(activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_list_options, 0))
        val popup = (activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment } as unnamed.MainFragment).listOptionsPopup
        assertTrue(popup.isShowing)
        // By default the songs page sorts A to Z by display name, which gives Dawn, Haze, Neon,
        // Rain.
        assertTrue(popup.sortRefButton(unnamed.SongColumn.DISPLAY_NAME)!!.isChecked)
        assertTrue(popup.viewBinding.sortMethod.findViewById<android.widget.RadioButton>(R.id.sort_method_a_z).isChecked)
        popup.viewBinding.sortMethod.check(R.id.sort_method_z_a)
        popup.viewBinding.itemLayout.check(R.id.item_layout_grid)
        // The grid-size group's child at index 1 gives a span count of 2, as the assertion below
        // checks.
        popup.viewBinding.gridSize.getChildAt(1).performClick()
        popup.dismiss()
        // The new order is checked only after the popup is dismissed, and is polled until the rows
        // show Z to A.
        waitFor { (0 until songs.childCount).map { songs.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } == listOf("Rain", "Neon", "Haze", "Dawn") }
        assertEquals(2, (songs.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        // Grid cells carry a footer view, which the list layout's rows are not asserted to have.
        assertTrue(songs.getChildAt(0).findViewById<android.view.View>(R.id.footer) != null)
        // A fresh PageDisplayConfig reads the stored settings back, which shows that the choices
        // outlived the popup.
        val stored = unnamed.PageDisplayConfig(activity, PagesConfig.SONG)
        assertEquals(unnamed.SortMode(unnamed.SongColumn.DISPLAY_NAME, true), stored.sortMode())
        assertEquals(listOf(12, 2), listOf(stored.layout(), stored.gridSize()))
    }

    @Test
    fun withColouredFootersAGridCellsFooterTakesItsCoversColour() {
        // A red folder cover for the albums (their songs share the folder).
        val cover = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
        // Fills every pixel of the 8×8 image with one colour.
        for (x in 0..7) for (y in 0..7) cover.setRGB(x, y, 0xD02020)
        // The cover is written before the albums page loads, so the albums whose songs share this
        // folder pick it up.
        javax.imageio.ImageIO.write(cover, "png", File(folder, "cover.png"))
        val albums = list(PagesConfig.ALBUM, 2)
        assertTrue(activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_list_options, 0))
        val popup = (activity.supportFragmentManager.fragments.first { it is unnamed.MainFragment } as unnamed.MainFragment).listOptionsPopup
        popup.viewBinding.itemLayout.check(R.id.item_layout_grid)
        popup.viewBinding.coloredFooter.isChecked = true
        popup.dismiss()
        // Reads the footer colour only while its background is a ColorDrawable; otherwise it
        // yields null and the wait continues.
        val footer = { (albums.getChildAt(0)?.findViewById<android.view.View>(R.id.footer)?.background as? android.graphics.drawable.ColorDrawable)?.color }
        // Checks a range, red above 150 and green below 100, rather than one exact colour value.
        waitFor { footer()?.let { android.graphics.Color.red(it) > 150 && android.graphics.Color.green(it) < 100 } == true }
        assertTrue(unnamed.PageDisplayConfig(activity, PagesConfig.ALBUM).colorFooter())
    }

    @Test
    fun shuffleAllPlaysTheWholeLibraryShuffled() {
        list(PagesConfig.SONG, 4)
        assertTrue(activity.viewBinding.navigationView.menu.performIdentifierAction(R.id.action_shuffle_all, 0))
        // Waits for all four songs; the titles are compared sorted because shuffling makes the
        // queue order vary.
        waitFor { MusicPlayerRemote.playingQueue.size == 4 }
        assertEquals(listOf("Dawn", "Haze", "Neon", "Rain"), queueTitles().sorted())
        assertEquals(1, MusicPlayerRemote.shuffleMode)
        assertTrue(MusicPlayerRemote.isPlaying)
    }

    @Test
    fun albumMenuQueuesTheAlbumsSongs() {
        // Tapping row 1 plays the four songs from Haze, so Haze is current before the album is
        // added.
        list(PagesConfig.SONG, 4).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Adding City Nights to the queue appends its two songs, Neon and Rain, to the four
        // already queued, giving six; the current song stays Haze.
        chooseInRowMenu(list(PagesConfig.ALBUM, 2), 0, "City Nights", R.id.action_add_to_playing_queue)
        waitFor { MusicPlayerRemote.playingQueue.size == 6 }
        assertEquals(listOf("Dawn", "Haze", "Neon", "Rain", "Neon", "Rain"), queueTitles())
        assertEquals("Haze", MusicPlayerRemote.currentSong?.title)
    }

    @Test
    fun albumMenuPlaysTheAlbumsSongsAndItsMoreSubmenuDeletesThem() {
        val albums = list(PagesConfig.ALBUM, 2)
        // Play replaces the queue with the album's songs and starts from the first, Neon.
        chooseInRowMenu(albums, 0, "City Nights", R.id.action_play)
        waitFor { queueTitles() == listOf("Neon", "Rain") }
        assertEquals("Neon", MusicPlayerRemote.currentSong?.title)

        albums.getChildAt(0).findViewById<android.view.View>(R.id.menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The only entry with a submenu is taken as the more submenu; its sole entry must be
        // delete from device.
        val more = (0 until menu.size()).map(menu::getItem).single { it.hasSubMenu() }.subMenu!!
        assertEquals(listOf(activity.getString(R.string.action_delete_from_device)), (0 until more.size()).map { more.getItem(it).title.toString() })
        assertTrue(more.performIdentifierAction(more.getItem(0).itemId, 0))
        // Choosing it only shows a fragment tagged ADD_DELETE; the test waits for it and deletes
        // nothing.
        waitFor { activity.supportFragmentManager.findFragmentByTag("ADD_DELETE") != null }
    }

    @Test
    fun playlistsPageListsSmartDatabaseAndFilePlaylists() {
        val app = RuntimeEnvironment.getApplication()
        // Writes a one-line m3u holding Neon's path, then reinstalls the stub so the MediaStore
        // lists the playlist file too.
        File(folder, "mix.m3u").writeText(File(folder, "city-01-neon.flac").path + "\n")
        MediaStoreStub.install(app, folder)
        // Inserts a playlist named Road trip straight into the Room database, fetched from Koin.
        kotlinx.coroutines.runBlocking {
            org.koin.core.context.GlobalContext.get().get<player.phonograph.repo.room.MusicDatabase>().playlistDao()
                .insert(player.phonograph.repo.room.entity.PlaylistEntity(0, 0, 0, "Road trip"))
        }
        // Nothing else announces these new playlists, so this notification is what makes the page
        // reload.
        unnamed.sendPlaylistsChanged(app)
        // Only six rows fit on screen, so the full count of seven is awaited on the adapter
        // instead.
        val playlists = list(PagesConfig.PLAYLIST, 6) // the rows that fit on the screen
        waitFor { playlists.adapter!!.itemCount == 7 }
        @Suppress("UNCHECKED_CAST")
        val shown = (playlists.adapter as unnamed.DisplayAdapter<player.phonograph.model.playlist.Playlist>).dataset.map { it.name }
        // The five smart playlists come first, then the file playlist, then the database one.
        assertEquals(listOf("Favorites", "Last added", "History", "My top tracks", "Shuffle all", "mix", "Road trip"), shown)

        // A row opens its playlist; the menu pins it.
        playlists.getChildAt(5).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(player.phonograph.ui.modules.playlist.PlaylistDetailActivity::class.java.name, opened.component?.className)
        playlists.getChildAt(5).findViewById<android.view.View>(R.id.menu).performClick()
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_pin, 0))
        // Pinning is checked through a Playlist built from the same m3u path, volume and id, and
        // is polled until it holds.
        waitFor { kotlinx.coroutines.runBlocking { unnamed.PlaylistActionHandler.isPinned(player.phonograph.model.playlist.Playlist("mix", player.phonograph.model.playlist.FilePlaylistLocation(File(folder, "mix.m3u").path, "external", 1))) } }

        // Selected playlists can be saved, and "Delete from device" deletes them, not their songs.
        playlists.getChildAt(5).performLongClick()
        val cab = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.multi_selection_cab)
        assertTrue(cab.menu.size() > 0 && (0 until cab.menu.size()).any { cab.menu.getItem(it).title == activity.getString(R.string.action_save_playlists) })
        chooseInCab(cab, R.string.action_delete_from_device)
        val delete = shadowOf(activity).nextStartedActivity
        assertEquals(player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity::class.java.name, delete.component?.className)
        val deleted = androidx.core.content.IntentCompat.getParcelableArrayListExtra(delete, "playlists", player.phonograph.model.playlist.Playlist::class.java)
        assertEquals(listOf("mix"), deleted!!.map { it.name })
    }
}
