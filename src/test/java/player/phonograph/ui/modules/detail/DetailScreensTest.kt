/*
 * Drives the album, artist, genre, song-tag and playlist screens of an app whose MediaStore is
 * stubbed with the test music, copied into a fresh temporary folder for each test. Most tests
 * reach a screen the way a user does. tapOnPage opens MainActivity, moves its pager to a library
 * page and taps a row; open then checks the started intent's class, builds that activity and waits
 * until its list shows the expected titles. Results arrive asynchronously, so checks go through
 * waitFor, which alternates looper idling with real sleeps and fails after 200 tries. Playlist
 * tests first rebuild the app's database from MediaStore and insert a playlist through
 * databasePlaylist. Every activity controller built is destroyed after the test.
 */
package player.phonograph.ui.modules.detail

import player.phonograph.composeNodes
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import java.util.Calendar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.ui.modules.playlist.dialogs.RenamePlaylistDialogActivity
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity
import player.phonograph.model.repo.loader.IFavoriteTracks
import unnamed.DatabasePlaylistStore
import unnamed.FavoriteTracksDelegate
import unnamed.DatabasePlaylistWriter
import unnamed.MediaStoreSongLoader
import unnamed.MusicLibrarySync
import unnamed.SongColumn
import unnamed.SortMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.modules.album.AlbumDetailActivity
import player.phonograph.ui.modules.artist.ArtistDetailActivity
import player.phonograph.ui.modules.genre.GenreDetailActivity
import player.phonograph.ui.modules.main.MainActivity
import unnamed.CustomArtistImageStore
import unnamed.ApiEndpoints
import unnamed.EntityRelation
import unnamed.SearchRequest
import player.phonograph.stubs.WebServiceStub
import player.phonograph.ui.modules.web.WebSearchActivity
import unnamed.LibraryPage
import unnamed.MusicPlayerRemote
import unnamed.PreferenceStore
import unnamed.LastAddedDialog
import org.robolectric.shadows.ShadowDialog
import player.phonograph.repo.room.entity.FavoriteSongEntity
import player.phonograph.ui.modules.tag.MultiTagBrowserActivity
import player.phonograph.ui.modules.tag.TagBrowserActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Each detail screen opens from its library page for an item of the library and lists its songs. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h740dp") // a phone's height: the artist screen's album cards leave room for its songs
class DetailScreensTest {

    @get:Rule
    val temp = TemporaryFolder()

    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("music")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        MediaStoreStub.install(app, folder)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        // Each file gets MediaPlayer shadow info with a 1000 ms duration, so play actions can
        // prepare it.
        folder.listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // Registered before any screen is built, so screens that bind to the music service find
        // it.
        registerMusicServiceBinding(app)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
    }

    /**
     * Idles the main looper, checks the condition, then sleeps 20 ms, for up to 200 rounds. It
     * fails with an AssertionError if the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** Taps row [row] of library page [page] on the main screen; the intent it starts. */
    private fun tapOnPage(page: String, row: Int): Intent {
        // Each call builds a new MainActivity. The pager jumps without animation to the page's
        // index in PagesConfig.DEFAULT_CONFIG.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).setCurrentItem(PagesConfig.DEFAULT_CONFIG.indexOf(page), false)
        // Looked up again on each poll, since the page fragment and its RecyclerView may not exist
        // until the pager has created them.
        val list = {
            main.supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>()
                .firstOrNull { it.page == page }?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        }
        // Waits until the list has more attached children than row, so getChildAt(row) is a bound
        // item.
        waitFor { (list()?.childCount ?: 0) > row }
        list()!!.getChildAt(row).performClick()
        // The intent the tap started is read from this MainActivity's shadow.
        return shadowOf(main).nextStartedActivity
    }

    /** Starts [intent]'s screen and waits until its list [R.id.recycler_view] shows [titles]. */
    private fun <A : Activity> open(type: Class<A>, intent: Intent, titles: List<String>): A {
        // An intent without a component fails this check, since the class name is then null.
        assertEquals(type.name, intent.component?.className)
        return shows(Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get(), titles)
    }

    /** Waits until [activity]'s list [R.id.recycler_view] shows [titles]. */
    private fun <A : Activity> shows(activity: A, titles: List<String>): A {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Compares the title views of the attached rows in order, so a list longer than the screen
        // only counts the rows laid out.
        val shown = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }
        waitFor { shown() == titles }
        return activity
    }

    /** Taps [activity]'s menu entry titled [title]. */
    private fun tap(activity: PlaylistDetailActivity, title: Int) = (activity.binding.toolbar.menu as MenuBuilder).let { menu ->
        assertTrue(menu.performItemAction((0 until menu.size()).map(menu::getItem).first { it.title == activity.getString(title) }, 0))
    }

    /** Taps [menu]'s Search online, then [source] in the web search options that it shows; the search it starts from [activity]. */
    private fun searchOnline(activity: Activity, menu: android.view.Menu, source: String): Intent {
        val stub = WebServiceStub(WebServiceStub.DATA_FILE).start() // the options look their item up ahead
        // The stub's address is set as the API host before the menu is tapped, so the options'
        // lookup goes to the stub.
        PreferenceStore.preferences(activity).edit().putString(ApiEndpoints.HOST_SETTING, stub.address).commit()
        assertTrue((menu as MenuBuilder).performItemAction((0 until menu.size()).map(menu::getItem).first { it.title == activity.getString(R.string.action_search_online) }, 0))
        // The options dialog is built with Compose, so the source is looked for among semantics
        // nodes: one whose text equals source and which has a click action.
        val button = {
            composeNodes(ShadowDialog.getLatestDialog().window!!.decorView)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == source } == true && SemanticsActions.OnClick in node.config }
        }
        waitFor { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The stub is stopped once the option has been clicked; the search intent is then read
        // from the activity's shadow.
        stub.stop()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun albumScreenShowsTheAlbumItsSongsAndItsMenuPlaysThemAndGoesToTheArtist() {
        // A 4x4 image of one colour makes the palette's result predictable. It is written next to
        // the songs as cover.png.
        val cover = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { for (x in 0..3) for (y in 0..3) setRGB(x, y, 0x3366CC) }
        ImageIO.write(cover, "png", File(temp.root, "music/cover.png"))
        val activity = open(AlbumDetailActivity::class.java, tapOnPage(PagesConfig.ALBUM, 0), listOf("Neon", "Rain"))
        assertEquals("City Nights", activity.supportActionBar?.title)
        // The header takes the cover's colour (as the palette's 5-bit quantizing leaves it).
        waitFor { activity.viewModel().color.value?.let { c -> listOf(16, 8, 0).all { Math.abs((c shr it and 0xFF) - (0x3366CC shr it and 0xFF)) < 8 } } == true }
        waitFor { activity.viewBinding.artistText.text.isNotEmpty() }
        assertEquals("Cleo Park", activity.viewBinding.artistText.text.toString())

        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_play, 0)
        // Play replaces the queue with the album's two songs. Its size is polled because
        // MusicPlayerRemote receives the queue later.
        waitFor { MusicPlayerRemote.playingQueue.size == 2 }
        assertEquals(listOf("Neon", "Rain"), MusicPlayerRemote.playingQueue.map { it.title })
        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_go_to_artist, 0)
        open(ArtistDetailActivity::class.java, shadowOf(activity).nextStartedActivity, listOf("Neon", "Rain"))

        // Search online, MusicBrainz: the album's release groups
        val search = searchOnline(activity, activity.viewBinding.toolbar.menu, "MusicBrainz")
        assertEquals(WebSearchActivity.ACTION_MUSICBRAINZ, search.getStringExtra(WebSearchActivity.EXTRA_ACTION))
        // The query quotes the album title and the artist name and joins them with AND.
        assertEquals("\"City Nights\" AND artist:\"Cleo Park\"", search.getParcelableExtra<EntityRelation>(WebSearchActivity.EXTRA_DATA)!!.value)
    }

    @Test
    fun artistScreenListsItsSongsAndSetsAndResetsTheArtistImage() {
        val intent = tapOnPage(PagesConfig.ARTIST, 0)
        val activity = open(ArtistDetailActivity::class.java, intent, listOf("Dawn"))
        // The artist value is read after the list has shown, when the model has loaded it.
        val artist = activity.detailModel().artist.value!!
        val store = CustomArtistImageStore(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // Three marker bytes, so the stored copy can be compared byte for byte.
        val picked = temp.newFile("face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_set_artist_image, 0)
        // Setting the image starts a content picker for a result, which the test answers with a
        // file URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        // The store returns a file for this artist's name and id once the copy is written, and
        // null after the reset.
        waitFor { store.file(artist.name, artist.id) != null }
        assertEquals(listOf<Byte>(1, 2, 3), store.file(artist.name, artist.id)!!.readBytes().toList())

        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_reset_artist_image, 0)
        waitFor { store.file(artist.name, artist.id) == null }
        assertNull(store.file(artist.name, artist.id))

        // Search online, last.fm: the artist's search
        val search = searchOnline(activity, activity.viewBinding.toolbar.menu, "last.fm")
        assertEquals(WebSearchActivity.ACTION_LASTFM, search.getStringExtra(WebSearchActivity.EXTRA_ACTION))
        assertEquals("Ada Lane", search.getParcelableExtra<SearchRequest>(WebSearchActivity.EXTRA_DATA)!!.artist)
    }

    @Test
    fun songDetailsSearchOnlineOffersTheSongsSearches() {
        // the details find the song by its path in the library, here read from MediaStore
        unnamed.MusicLibrarySettings.setSource(RuntimeEnvironment.getApplication(), unnamed.MusicLibrarySettings.SOURCE_MEDIASTORE)
        val intent = Intent(RuntimeEnvironment.getApplication(), TagBrowserActivity::class.java)
            .putExtra(TagBrowserActivity.EXTRA_PATH, File(temp.root, "music/city-02-rain.flac").path)
        val activity = Robolectric.buildActivity(TagBrowserActivity::class.java, intent).setup().also { controllers += it }.get()
        // The menu is used only after the song's info has loaded.
        waitFor { activity.viewModel.infoFlow.value != null }
        // Search online, MusicBrainz: the song's recordings
        val search = searchOnline(activity, activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu, "MusicBrainz")
        assertEquals(WebSearchActivity.ACTION_MUSICBRAINZ, search.getStringExtra(WebSearchActivity.EXTRA_ACTION))
        assertEquals("\"Rain\" AND artist:\"Cleo Park\"", search.getParcelableExtra<EntityRelation>(WebSearchActivity.EXTRA_DATA)!!.value)
    }

    @Test
    fun artistScreenListsItsAlbumsWithYearAndColoursTheirFootersAfterTheCoverWhenAsked() {
        val image = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { for (x in 0..3) for (y in 0..3) setRGB(x, y, 0x3366CC) }
        ImageIO.write(image, "png", File(temp.root, "music/cover.png"))
        val album = open(AlbumDetailActivity::class.java, tapOnPage(PagesConfig.ALBUM, 0), listOf("Neon", "Rain"))
        album.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_go_to_artist, 0)
        val activity = open(ArtistDetailActivity::class.java, shadowOf(album).nextStartedActivity, listOf("Neon", "Rain"))
        val cards = activity.viewBinding.albumRecyclerView
        // Waits for exactly one album card whose subtitle is non-empty.
        waitFor { cards.childCount == 1 && cards.getChildAt(0).findViewById<TextView>(R.id.text).text.isNotEmpty() }
        assertEquals("City Nights", cards.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // The subtitle holds the album's year and its song count, joined by a middle dot.
        assertEquals("2021 · 2 songs", cards.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // With coloured footers off, the footer has no background.
        assertNull(cards.getChildAt(0).findViewById<View>(R.id.footer).background)

        val menu = activity.viewBinding.toolbar.menu as androidx.appcompat.view.menu.MenuBuilder
        // Found by its title among all menu items. Performing it flips the check mark at once,
        // while the colours are applied later and polled for.
        val toggle = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == activity.getString(R.string.label_colored_footers) }
        assertFalse(toggle.isChecked)
        menu.performItemAction(toggle, 0)
        assertTrue(toggle.isChecked)
        // The footer and the card take the cover's colour (as the palette's 5-bit quantizing leaves it).
        val cover = { c: Int? -> c != null && listOf(16, 8, 0).all { Math.abs((c shr it and 0xFF) - (0x3366CC shr it and 0xFF)) < 8 } }
        waitFor { cover((cards.getChildAt(0)?.findViewById<View>(R.id.footer)?.background as? android.graphics.drawable.ColorDrawable)?.color) }
        // The card's background takes the same cover colour, checked with the same tolerance.
        assertTrue(cover((cards.getChildAt(0) as androidx.cardview.widget.CardView).cardBackgroundColor.defaultColor))
    }

    @Test
    fun genreScreenListsItsSongsAndPlaysThem() {
        // Row 1 of the genre page is opened. The screen's title is polled like its list.
        val activity = open(GenreDetailActivity::class.java, tapOnPage(PagesConfig.GENRE, 1), listOf("Dawn", "Haze"))
        waitFor { activity.supportActionBar?.title == "Ambient" }
        activity.viewBinding.toolbar.menu.performIdentifierAction(R.id.action_play, 0)
        waitFor { MusicPlayerRemote.playingQueue.size == 2 }
        assertEquals(listOf("Dawn", "Haze"), MusicPlayerRemote.playingQueue.map { it.title })
    }

    @Test
    fun playlistScreenListsItsSongsAndSavesItsEdits() {
        val app = RuntimeEnvironment.getApplication()
        val playlist = databasePlaylist("Mix")
        val location = playlist.location as DatabasePlaylistLocation
        // The launch intent is kept so the same playlist can be reopened later to check what was
        // saved.
        val intent = PlaylistDetailActivity.launchIntent(app, playlist)
        val activity = open(PlaylistDetailActivity::class.java, intent, listOf("Dawn", "Haze", "Neon", "Rain"))
        // Reads the playlist straight from its database store, so the waits below check what was
        // written, not what the screen shows.
        val saved = { runBlocking { DatabasePlaylistStore(location).allSongs(app).map { it.title } } }

        // The tag editor entry opens the batch tag editor on the playlist's songs.
        tap(activity, R.string.action_tag_editor)
        var tags: Intent? = null
        // Drains started activities until one with a component appears, skipping intents without
        // one, and keeps that one in tags.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.also { tags = it } != null }
        assertEquals(MultiTagBrowserActivity::class.java.name, tags!!.component?.className)
        // The batch editor receives the paths of the adapter's songs, in the adapter's order.
        assertEquals(activity.songAdapter.dataset.map { it.data }, tags!!.getStringArrayListExtra(MultiTagBrowserActivity.EXTRA_PATHS))

        assertTrue(activity.binding.toolbar.menu.performIdentifierAction(R.id.action_edit_playlist, 0))
        assertTrue(activity.playlistModel().editMode.value)
        // Moving index 0 to 2 on Dawn, Haze, Neon, Rain gives Haze, Neon, Dawn, Rain. Removing
        // index 1 next drops Neon.
        activity.moveSong(0, 2)
        waitFor { saved() == listOf("Haze", "Neon", "Dawn", "Rain") }
        activity.removeSong(1)
        waitFor { saved() == listOf("Haze", "Dawn", "Rain") }
        // A second screen opened on the same intent shows the saved order.
        open(PlaylistDetailActivity::class.java, intent, listOf("Haze", "Dawn", "Rain"))

        // Back leaves the edit mode before it leaves the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.playlistModel().editMode.value)
        assertFalse(activity.isFinishing)
    }

    /** The library's songs in a database playlist named [name]. */
    private fun databasePlaylist(name: String): Playlist {
        val app = RuntimeEnvironment.getApplication()
        val db = GlobalContext.get().get<MusicDatabase>()
        return runBlocking {
            // Rebuilds the database from the stubbed MediaStore first, so the songs exist in it.
            // The playlist then holds them sorted by display name and uses the id that
            // insertPlaylist returns.
            MusicLibrarySync.rebuild(app, db)
            val songs = MediaStoreSongLoader.all(app, SortMode(SongColumn.DISPLAY_NAME))
            Playlist(name, DatabasePlaylistLocation(DatabasePlaylistWriter.insertPlaylist(db, name, songs, 0, 0)))
        }
    }

    @Test
    fun playlistScreenRenamesThePlaylistAndSearchesItsSongs() {
        val playlist = databasePlaylist("Mix")
        val activity = open(PlaylistDetailActivity::class.java, PlaylistDetailActivity.launchIntent(RuntimeEnvironment.getApplication(), playlist), listOf("Dawn", "Haze", "Neon", "Rain"))
        val menu = activity.binding.toolbar.menu

        assertTrue(menu.performIdentifierAction(R.id.action_rename, 0))
        // Rename starts a dialog activity, which is built here from the intent the playlist screen
        // started.
        val dialog = Robolectric.buildActivity(RenamePlaylistDialogActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            .also { controllers += it }.get()
        dialog.findViewById<EditText>(R.id.rename_playlist_name).setText("Road")
        dialog.findViewById<View>(R.id.rename_playlist_save).performClick()
        waitFor { activity.supportActionBar?.title == "Road" }
        // The database must then hold exactly one playlist, now named Road.
        assertEquals("Road", GlobalContext.get().get<MusicDatabase>().playlistDao().let { runBlocking { it.all() } }.single().name)

        // The search shows the songs whose title holds the text; collapsing it shows them all.
        val search = menu.findItem(R.id.search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("A", false)
        shows(activity, listOf("Dawn", "Haze", "Rain"))
        // Back collapses the search first, so the full list returns and the screen stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        shows(activity, listOf("Dawn", "Haze", "Neon", "Rain"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun songMarkedFavoriteInThePlayerShowsInTheFavoritesPlaylist() {
        val playlist = databasePlaylist("Mix")
        val activity = open(PlaylistDetailActivity::class.java, PlaylistDetailActivity.launchIntent(RuntimeEnvironment.getApplication(), playlist), listOf("Dawn", "Haze", "Neon", "Rain"))
        // Child 2 is Neon in Dawn, Haze, Neon, Rain. Clicking the row plays it.
        activity.binding.recyclerView.getChildAt(2).performClick()
        waitFor { MusicPlayerRemote.currentSong?.title == "Neon" }
        // The player panel is expanded before its toolbar's favorite item is used.
        activity.slidingPanel.panelState = PanelState.EXPANDED
        val item = { activity.playerFragment.toolbar!!.menu.findItem(R.id.action_favorite) }
        activity.playerFragment.toolbar!!.menu.performIdentifierAction(R.id.action_favorite, 0)
        waitFor { item().isChecked }

        val favorites = Playlist("Favorites", VirtualPlaylistLocation(2))
        open(PlaylistDetailActivity::class.java, PlaylistDetailActivity.launchIntent(RuntimeEnvironment.getApplication(), favorites), listOf("Neon"))
    }

    @Test
    fun cleanInTheFavoritesMenuDropsTheFavoritesWhoseFileIsGone() {
        val app = RuntimeEnvironment.getApplication()
        val db = GlobalContext.get().get<MusicDatabase>()
        databasePlaylist("Mix")
        // Dawn and Haze, taken from MediaStore, are added as favorites.
        val songs = runBlocking { MediaStoreSongLoader.all(app, SortMode(SongColumn.DISPLAY_NAME)) }.filter { it.title in listOf("Dawn", "Haze") }
        runBlocking { (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).add(app, songs) }
        // Haze's file is gone, and the library is read again.
        File(songs.single { it.title == "Haze" }.data).delete()
        // MediaStore is stubbed again from the folder, now without Haze's file, and the database
        // is rebuilt. Both favorites are still listed after that.
        MediaStoreStub.install(app, File(temp.root, "music"))
        runBlocking { MusicLibrarySync.rebuild(app, db) }
        val favorites = { runBlocking { db.songDao().allFavoriteTracks().map { it.title } } }
        assertEquals(listOf("Dawn", "Haze"), favorites().sorted())

        // The screen shows only Dawn while the database still holds both entries. Clean is what
        // removes the entry whose file is gone.
        val activity = open(PlaylistDetailActivity::class.java, PlaylistDetailActivity.launchIntent(app, Playlist("Favorites", VirtualPlaylistLocation(2))), listOf("Dawn"))
        val menu = activity.binding.toolbar.menu as androidx.appcompat.view.menu.MenuBuilder
        // Fails unless exactly one visible item carries the clean title. The confirmation dialog's
        // positive button then runs it.
        assertTrue(menu.performItemAction(menu.visibleItems.single { it.title == app.getString(R.string.action_clean) }, 0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { favorites() == listOf("Dawn") }
    }

    @Test
    fun lastAddedCountsItsSpanAsTheCutoffModeSays() {
        val app = RuntimeEnvironment.getApplication()
        val folder = temp.newFolder("added")
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(folder)
        // The start of the current month in local time: day 1 with the hour, minute, second and
        // millisecond set to zero.
        val monthStart = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            for (field in listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) set(field, 0)
        }.timeInMillis
        val day = 24 * 3600_000L
        // Dawn is set an hour before the month starts, Haze a minute after it and Rain 100 days
        // back. Neon's file keeps the time given by the copy.
        mapOf("morning-01-dawn" to monthStart - 3600_000, "morning-02-haze" to monthStart + 60_000, "city-02-rain" to System.currentTimeMillis() - 100 * day)
            .forEach { (name, time) -> File(folder, "$name.flac").setLastModified(time) }
        MediaStoreStub.install(app, folder)
        runBlocking { MusicLibrarySync.rebuild(app, GlobalContext.get().get<MusicDatabase>()) }
        val lastAdded = PlaylistDetailActivity.launchIntent(app, Playlist("Last added", VirtualPlaylistLocation(4)))

        // Past: whole months, this one only; recent (the default): two months back from now.
        PreferenceStore.preferences(app).edit().putInt("last_added_cutoff_mode", -1).putString("last_added_cutoff_duration", "1M").commit()
        // With these settings only songs added since the month's start are expected: Neon and
        // Haze. Dawn, an hour earlier, and Rain are left out.
        val screen = open(PlaylistDetailActivity::class.java, lastAdded, listOf("Neon", "Haze"))
        // The menu's interval, now two months back from now, and the list follows it.
        assertTrue(screen.binding.toolbar.menu.performIdentifierAction(R.id.action_setting_last_added_interval, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The interval dialog is a fragment tagged LAST_ADDED. Its fields are set directly and
        // confirmed with the positive button.
        val dialog = screen.supportFragmentManager.findFragmentByTag("LAST_ADDED") as LastAddedDialog
        dialog.amount.value = 2
        dialog.unit.value = 2
        dialog.wholeUnits.isChecked = false
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dawn, an hour before the month's start, now falls inside the span while Rain, 100 days
        // back, stays out. The duration is saved as 2M.
        shows(screen, listOf("Neon", "Haze", "Dawn"))
        assertEquals("2M", PreferenceStore.preferences(app).getString("last_added_cutoff_duration", null))
    }
}
