/*
 * Robolectric tests that drive the file browser's folder listing as a bare fragment, as the path
 * selector dialog and as the files page inside the main screen. Each test first calls storage(),
 * which builds a start folder under a per-test temporary directory, indexes its songs into the
 * library and saves that folder as the start directory. Then it clicks rows, crumbs, menus and
 * back, and checks results through shown() and waitFor(). Both helpers poll the adapter or a value
 * while idling the main looper, because listings and results arrive asynchronously.
 */
package player.phonograph.ui.modules.explorer

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.os.storage.StorageManager
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.pages.PagesConfig
import player.phonograph.ui.modules.main.MainActivity
import player.phonograph.ui.modules.auxiliary.LauncherActivity
import player.phonograph.ui.modules.auxiliary.PhonographIntroActivity
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity
import unnamed.MusicPlayerRemote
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
import player.phonograph.model.Song
import player.phonograph.model.file.FileItem
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.stubs.MediaStoreStub
import player.phonograph.ui.modules.setting.SettingsActivity
import player.phonograph.ui.views.BreadCrumbView
import player.phonograph.ui.views.CrumbItem
import unnamed.FileAdapter
import unnamed.FileBrowserFragment
import unnamed.MusicLibrarySync
import unnamed.PreferenceStore
import unnamed.launchStartDirectorySelector
import java.io.File

/**
 * Every test begins from a fresh temporary folder, so songs, preferences and volumes prepared in
 * one test are rebuilt from scratch by the next.
 */
@RunWith(RobolectricTestRunner::class)
class FileBrowserTest {

    /**
     * JUnit creates this directory before each test and deletes it afterwards; the storage and usb
     * folders are made inside it.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun browsingIntoAFolderListsItsFilesAndSongsAndBackGoesUp() {
        // Runs before the fragment exists, so the first listing is already the prepared start
        // folder.
        storage()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gives the bare host activity the app's theme before the fragment inflates its views into
        // it.
        activity.setTheme(R.style.Theme_MusicPlayer)
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FileBrowserFragment()).commitNow()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as FileAdapter
        // Binds this test's adapter so the checks below only pass the expected names.
        fun shown(names: List<String>) = shown(adapter, names)

        // The start folder: the folder with its song count; the text file is left out.
        assertEquals(FileItem.FolderContent(4), shown(listOf("music")).single().content)
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this step.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        // Row 0 is the only row, the music folder, so clicking it opens that folder.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val songs = shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        // The titles follow the file-name order, which shows that each row carries the indexed
        // song for its file.
        assertEquals(listOf("Neon", "Rain", "Dawn", "Haze"), songs.map { (it.content as FileItem.SongContent).song.title })
        val crumbs = activity.findViewById<BreadCrumbView>(R.id.bread_crumb)
        // The last crumb names the folder now open.
        assertEquals("music", crumbs.crumbs.last().text)


        // Back goes up to the start folder; its crumb opens it too.
        activity.onBackPressedDispatcher.onBackPressed()
        // After one back press the listing is the start folder again.
        shown(listOf("music"))
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        // The crumb bar's first child is the row of crumb views, each tagged with its CrumbItem;
        // the crumb whose text is storage is found by that tag and clicked.
        val row = crumbs.getChildAt(0) as android.view.ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.single { (it.tag as CrumbItem).text == "storage" }.performClick()
        // Clicking the start folder's crumb returns the listing to that folder.
        shown(listOf("music"))

        // Paused (as a page swiped away is), it leaves back to the activity.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        val fragment = activity.supportFragmentManager.fragments.single()
        // Capping the fragment at STARTED pauses it, the state a page swiped out of view is left
        // in.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        // Runs the lifecycle and back-callback work queued on the main thread before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        // The paused fragment no longer takes the back press, so it reaches the activity, which
        // finishes.
        assertTrue(activity.isFinishing)
        // The listing is untouched: the paused page still shows the song folder it had open.
        shown(listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
    }

    @Test
    fun atAVolumesRootALongPressOnBackSwitchesVolumesAndAnUnmountedOneIsNotAvailable() {
        val root = storage()
        val app = RuntimeEnvironment.getApplication()
        // A second volume root holding one subfolder, backup, which is all its listing should
        // show.
        val usb = temp.newFolder("usb").also { File(it, "backup").mkdir() }
        val volumes = shadowOf(app.getSystemService(StorageManager::class.java))
        val user = android.os.Process.myUserHandle()
        // The dialog rows are chosen by index below, with 1 as USB and 2 as the unmounted SD, so
        // the order the volumes are added in matters.
        volumes.addStorageVolume(StorageVolumeBuilder("card", root, "Card", user, Environment.MEDIA_MOUNTED).setFsUuid("CARD").build())
        volumes.addStorageVolume(StorageVolumeBuilder("usb", usb, "USB", user, Environment.MEDIA_MOUNTED).setFsUuid("USB").build())
        volumes.addStorageVolume(StorageVolumeBuilder("sd", File(root, "sd"), "SD", user, Environment.MEDIA_UNMOUNTED).setFsUuid("SD").build())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MusicPlayer)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FileBrowserFragment()).commitNow()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler).adapter as FileAdapter
        shown(adapter, listOf("music"))
        // Long-pressing back opens an AlertDialog of volumes; clicking a row by position switches
        // to that volume, and idling lets the switch or toast happen.
        fun choose(row: Int) {
            activity.findViewById<android.view.View>(R.id.back_button).performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, row, row.toLong())
            shadowOf(Looper.getMainLooper()).idle()
        }
        choose(2)
        // Choosing the unmounted volume only shows the not-available toast.
        assertEquals(app.getString(R.string.tips_not_available_now), ShadowToast.getTextOfLatestToast())
        choose(1)
        // Choosing USB lists that volume's root.
        shown(adapter, listOf("backup"))
    }

    /** A start folder holding a text file and the folder `music` with the test songs, indexed into the library. */
    private fun storage(): File {
        val app = RuntimeEnvironment.getApplication()
        val root = temp.newFolder("storage")
        val music = File(root, "music")
        // Copies the bundled test songs from the test resources; the non-null assertion fails the
        // test at once if they are absent.
        File(javaClass.getResource("/music")!!.toURI()).copyRecursively(music)
        // A non-audio file next to the folder, which the listing is expected to leave out.
        File(root, "notes.txt").writeText("not audio")
        MediaStoreStub.install(app, music)
        registerMusicServiceBinding(app) // also answers the database's own service binding
        // runBlocking waits for the library refresh, so the songs are indexed before any browser
        // opens.
        runBlocking { MusicLibrarySync.refresh(app) }
        // commit writes synchronously, so the start directory is stored before any browser reads
        // it.
        PreferenceStore.preferences(app).edit().putString("start_directory", root.path).commit()
        return root
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms between tries (about 4 s),
     * and returns the first non-null value; if none appears, the final call's non-null assertion
     * fails the test.
     */
    private fun <T> waitFor(value: () -> T?): T {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value()!!
    }

    /** The files that [adapter] shows once they are [names]. */
    private fun shown(adapter: FileAdapter, names: List<String>): List<FileItem> {
        // Stops as soon as the names match in exact order; a different order keeps polling.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.dataset.map { it.name } == names) break
            Thread.sleep(20)
        }
        // Repeats the comparison after the loop, so a timeout fails with both name lists in the
        // message.
        assertEquals(names, adapter.dataset.map { it.name })
        return adapter.dataset
    }

    @Test
    fun thePathSelectorReturnsTheFolderShown() {
        val root = storage()
        // The selector opens in the saved start folder.
        val controller = Robolectric.buildActivity(PathSelectorDialogActivity::class.java).setup()
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        shown(recycler.adapter as FileAdapter, listOf("music"))
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(recycler.adapter as FileAdapter, listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))

        // Selecting returns whatever folder is on screen, here music rather than the start folder.
        activity.select()
        // The chosen folder comes back as the path string extra of the result intent.
        assertEquals(File(root, "music").path, shadowOf(activity).resultIntent.getStringExtra("path"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFolderChosenInThePathSelectorFromTheSettingsBecomesTheFilesPagesStart() {
        val root = storage()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The settings' start directory row.
        launchStartDirectorySelector(settings)
        // The settings row starts the selector for a result; the shadow records that request.
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(PathSelectorDialogActivity::class.java.name, request.intent.component?.className)

        // The selector is built from the recorded intent, so it gets exactly what the settings row
        // sent.
        val selector = Robolectric.buildActivity(PathSelectorDialogActivity::class.java, request.intent).setup().get()
        val recycler = selector.findViewById<RecyclerView>(R.id.recycler)
        shown(recycler.adapter as FileAdapter, listOf("music"))
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(recycler.adapter as FileAdapter, listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        selector.select()
        // Passes the selector's result code and intent into the settings activity's result
        // handling, which stores the folder.
        shadowOf(settings).receiveResult(request.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        // The start directory now points at music instead of the storage root.
        assertEquals(File(root, "music").path, PreferenceStore.preferences(settings).getString("start_directory", null))

        // The files page now opens in that folder.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MusicPlayer)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FileBrowserFragment()).commitNow()
        val page = activity.findViewById<RecyclerView>(R.id.recycler)
        // A new files page opens straight inside music and lists its songs.
        shown(page.adapter as FileAdapter, listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
    }

    @Test
    fun theFilesPagesRowMenuPlaysAFolderAndQueuesASong() {
        val root = storage()
        val app = RuntimeEnvironment.getApplication()
        // Each song file gets media info, a 1000 ms duration and no preparation delay, so the
        // shadow media player can prepare and play it.
        File(root, "music").listFiles()!!.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // Grants read access to audio under both the older and the newer permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Switches the pager to the files page's position in the default page order, without a
        // smooth scroll.
        main.get().findViewById<ViewPager2>(R.id.pager).setCurrentItem(PagesConfig.DEFAULT_CONFIG.indexOf(PagesConfig.FILES), false)
        // The page's views only exist after the pager creates that page, so the recycler is polled
        // for.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (main.get().findViewById<RecyclerView>(R.id.recycler) != null) break
            Thread.sleep(20)
        }
        val recycler = main.get().findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as FileAdapter
        // Lays the list out, long-presses a row (asserting the press was handled), then runs a
        // menu item of the row's popup by its id.
        fun choose(row: Int, id: Int) {
            recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
            assertTrue(recycler.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick())
            assertTrue(ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0))
        }
        // Waits until the queue reaches count songs and returns its titles; it does not assert the
        // size itself.
        fun queued(count: Int): List<String> {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (MusicPlayerRemote.playingQueue.size == count) break
                Thread.sleep(20)
            }
            return MusicPlayerRemote.playingQueue.map { it.title }
        }

        // A folder's Play plays the songs below it.
        shown(adapter, listOf("music"))
        choose(0, R.id.action_play)
        // Sorted before comparing, so the check does not depend on the order the folder's songs
        // are queued in.
        assertEquals(listOf("Dawn", "Haze", "Neon", "Rain"), queued(4).sorted())
        assertTrue(MusicPlayerRemote.isPlaying)
        // Its "Add to playlist" offers those songs to a playlist; "Delete from device" asks first.
        choose(0, R.id.action_add_to_playlist)
        // (past the permission request that the main screen started)
        val request = waitFor { shadowOf(main.get()).nextStartedActivity?.takeIf { it.component != null } }
        // The request that names a component is the one to check, not the permission request.
        assertEquals(AddToPlaylistDialogActivity::class.java.name, request.component?.className)
        // The playlist dialog receives all four songs below the folder.
        assertEquals(4, request.getParcelableArrayListExtra("songs", Song::class.java)!!.size)
        choose(0, R.id.action_delete)
        // Deleting only opens the confirmation dialog tagged ADD_DELETE; waitFor fails the test if
        // it never appears.
        waitFor { main.get().supportFragmentManager.findFragmentByTag("ADD_DELETE") }

        // A song's "Add to playing queue" appends it.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(adapter, listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))
        // Row 1 of the song list is city-02-rain.flac.
        choose(1, R.id.action_add_to_playing_queue)
        // The queue grows from 4 to 5, with the appended song last.
        assertEquals("Rain", queued(5).last())
        // Destroys the main screen so it does not outlive the test.
        main.destroy()
    }

    @Test
    fun aSortChangeInTheFilesPagesListOptionsReordersItAndShowCoversShowsTheSongFilesCovers() {
        val root = storage()
        // A red picture as the folder's cover file.
        val red = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        // Quality 100 keeps the decoded color near pure red for the threshold check at the end.
        File(root, "music/cover.jpg").outputStream().use { red.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        // From the launcher, as a returning user starts the program.
        val app = RuntimeEnvironment.getApplication()
        // Marks the intro as shown, so the launcher starts the main screen directly.
        PhonographIntroActivity.markShown(app)
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val intent = shadowOf(app).nextStartedActivity
        // The launcher's next started activity is the main screen, which is then built from that
        // same intent.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main.get().findViewById<ViewPager2>(R.id.pager).setCurrentItem(PagesConfig.DEFAULT_CONFIG.indexOf(PagesConfig.FILES), false)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (main.get().findViewById<RecyclerView>(R.id.recycler) != null) break
            Thread.sleep(20)
        }
        val recycler = main.get().findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as FileAdapter
        shown(adapter, listOf("music"))
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shown(adapter, listOf("city-01-neon.flac", "city-02-rain.flac", "morning-01-dawn.flac", "morning-02-haze.flac"))

        // Name, descending.
        assertTrue(main.get().viewBinding.toolbar.menu.performIdentifierAction(R.id.action_list_options, 0))
        // The files page is a child fragment of the main fragment; its list options popup is
        // reached through it.
        val page = main.get().supportFragmentManager.fragments.first { it is unnamed.MainFragment }.childFragmentManager.fragments.filterIsInstance<unnamed.FilesPage>().single()
        val popup = page.listOptionsPopup
        assertTrue(popup.isShowing)
        // The show-covers option is offered on the files page.
        assertEquals(android.view.View.VISIBLE, popup.viewBinding.showFileImages.visibility)
        // Sets the sort column and direction on the popup's own views, which changes the order
        // shown below.
        popup.sortRefButton(unnamed.SongColumn.DISPLAY_NAME)!!.isChecked = true
        popup.viewBinding.sortMethod.check(R.id.sort_method_z_a)
        popup.dismiss()
        shown(adapter, listOf("morning-02-haze.flac", "morning-01-dawn.flac", "city-02-rain.flac", "city-01-neon.flac"))
        // Name with z–a is stored as display_name:1, so reversing the order sets the flag after
        // the column name to 1.
        assertEquals("display_name:1", PreferenceStore.preferences(main.get()).getString("file_sort_mode", null))

        // "Show covers of song files": the song rows' icons give way to their covers.
        val image = { (recycler.findViewHolderForAdapterPosition(0) as FileAdapter.FileViewHolder).image.drawable }
        // Before covers are enabled, the song row's image is not a bitmap.
        assertTrue(image() !is android.graphics.drawable.BitmapDrawable)
        assertTrue(main.get().viewBinding.toolbar.menu.performIdentifierAction(R.id.action_list_options, 0))
        page.listOptionsPopup.viewBinding.showFileImages.isChecked = true
        page.listOptionsPopup.dismiss()
        // Turning the option on saves it under the preference key show_file_imagines.
        assertTrue(PreferenceStore.preferences(main.get()).getBoolean("show_file_imagines", false))
        // Lays the list out again on each poll, so rebound rows can pick up the cover once it
        // loads.
        val cover = waitFor {
            recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
            image() as? android.graphics.drawable.BitmapDrawable
        }
        val pixel = cover.bitmap.getPixel(0, 0)
        // Checks the top-left pixel for strong red and little blue, which leaves room for JPEG
        // color drift.
        assertTrue(android.graphics.Color.red(pixel) > 200 && android.graphics.Color.blue(pixel) < 50)
        main.destroy()
    }
}
