/*
 * Tests the web information screens against a local HTTP server started from a data file, pointing
 * the app at it by storing the server's address under the API host preference before each test.
 * open launches activities and records their controllers, so tearDown destroys them before it
 * stops the server. Results are read as row texts from each activity's list and from
 * LastFmDialog's text view. waitFor polls the main looper with real sleeps because responses come
 * back on other threads. One test replaces the server partway through to get a failing response.
 */
package player.phonograph.ui.modules.web

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.plus.R
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.main.MainActivity
import player.phonograph.stubs.WebServiceStub
import unnamed.ApiEndpoints
import unnamed.LastFmDialog
import unnamed.LastFmType
import unnamed.MusicBrainzEntityType
import unnamed.SecondaryEntityRelation
import unnamed.ThemeUtil
import unnamed.PreferenceStore
import java.io.File

/** Last.fm and MusicBrainz information, from the web services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebInfoTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test starts its own server here; the
     * field is a var because one test swaps in another.
     */
    private var stub = WebServiceStub(WebServiceStub.DATA_FILE).start()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        pointAt(stub)
    }

    @After
    fun tearDown() {
        // Every opened activity is destroyed before the server is stopped, and this applies to
        // whichever server was last assigned.
        controllers.forEach { it.destroy() }
        stub.stop()
    }

    private fun pointAt(server: WebServiceStub) =
        PreferenceStore.preferences(app).edit().putString(ApiEndpoints.HOST_SETTING, server.address).commit()

    private fun waitFor(condition: () -> Boolean) {
        // Up to 250 rounds of idling and sleeping 20 ms, about 5 seconds in all.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun open(intent: Intent): WebSearchActivity =
        Robolectric.buildActivity(WebSearchActivity::class.java, intent).setup().also { controllers += it }.get()

    /**
     * Every list child is cast to TextView, so a row of any other view type would fail the cast.
     */
    private fun rows(activity: WebSearchActivity) = activity.list.children.map { (it as TextView).text.toString() }.toList()

    /** Shows [item]'s Last.fm dialog over [host] and gives its text once loaded. */
    private fun lastFm(host: WebSearchActivity, type: String, item: android.os.Parcelable): String {
        val dialog = LastFmDialog.create(type, item)
        dialog.show(host.supportFragmentManager, "LastFmDialog")
        // The dialog's text is filled only after its request returns, and the wait also requires
        // that the dialog is attached.
        waitFor { dialog.isAdded && dialog.text.text.isNotEmpty() }
        return dialog.text.text.toString()
    }

    @Test
    fun artistBiographyAndAlbumWikiShow() {
        // the Last.fm search lists the artist; its row opens the biography
        val search = open(WebSearchActivity.lastFm(app, Artist(1, 2, 7, "Cleo")))
        waitFor { rows(search).isNotEmpty() }
        assertEquals(listOf("Cleo Park"), rows(search))
        search.list.getChildAt(0).performClick()
        // The row's click shows the dialog under the LastFmDialog tag, and the wait covers both
        // its appearance and its loaded text.
        waitFor { search.supportFragmentManager.findFragmentByTag("LastFmDialog").let { it is LastFmDialog && it.text.text.isNotEmpty() } }
        val biography = (search.supportFragmentManager.findFragmentByTag("LastFmDialog") as LastFmDialog).text.text.toString()
        assertTrue(biography, biography.startsWith("Cleo Park") && "synth-pop singer from Toronto" in biography && "electronic" in biography)

        // The album dialog is shown over the same search activity, so no new search is needed.
        val wiki = lastFm(search, "album", Album(title = "City Nights", artistName = "Cleo Park"))
        assertTrue(wiki, wiki.startsWith("City Nights\nCleo Park") && "written on night buses" in wiki)
    }

    @Test
    fun musicBrainzReleaseLookUpShowsLabelAndReleaseGroup() {
        val release = open(WebSearchActivity.musicBrainz(app, SecondaryEntityRelation(MusicBrainzEntityType.Release, "5e0c1a2b-0000-4000-8000-000000000302")))
        waitFor { rows(release).isNotEmpty() }
        assertEquals(
            listOf("Morning Lights\nAda Lane\n2019-06-14 · GB · Official", "Release group: Morning Lights", "Lantern Records · LR-017"),
            rows(release)
        )
        // the release group's row opens its look-up
        release.list.getChildAt(1).performClick()
        // nextStartedActivity takes the intent the row click started, and its extra carries the
        // release group to look up.
        val next = shadowOf(release).nextStartedActivity
        assertEquals(MusicBrainzEntityType.ReleaseGroup.name, (next.getParcelableExtra<SecondaryEntityRelation>(WebSearchActivity.EXTRA_DATA))!!.type.name)
    }

    /** Searches [kind] [query] in the query form that [sources]' button [source] opens; the form once it shows results. */
    private fun search(sources: WebSearchActivity, source: Int, kind: Int, query: String): WebSearchActivity {
        // The sources form's buttons follow the order checked in the main-screen test, so 0 picks
        // last.fm and 1 picks MusicBrainz.
        sources.form.getChildAt(source).performClick()
        val search = open(shadowOf(sources).nextStartedActivity)
        (search.form.getChildAt(0) as Spinner).setSelection(kind)
        (search.form.getChildAt(1) as EditText).setText(query)
        // The form's children are expected in this order: spinner, text field, then the search
        // button.
        search.form.getChildAt(2).performClick()
        // An empty query is expected to produce no rows, so there is nothing to wait for.
        if (query.isNotEmpty()) waitFor { rows(search).isNotEmpty() }
        return search
    }

    @Test
    fun searchOnlineFromTheMainScreenFindsAnAlbumAnArtistAndASongAndOpensTheirLookUps() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        val menu = main.viewBinding.toolbar.menu
        // The More item is found by its title and invoked directly, and invoke returns true when
        // the item is handled.
        assertTrue(((0 until menu.size()).map(menu::getItem).first { it.title == app.getString(R.string.action_more) } as MenuItemImpl).invoke())
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 4, 0)
        // The click on list position 4 of the dialog started the sources screen, and its intent is
        // opened here.
        val sources = open(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("last.fm", "MusicBrainz"), sources.form.children.map { (it as TextView).text.toString() }.toList())
        // its app bar takes the theme's primary colour
        assertEquals(ThemeUtil.themeColor(sources), ((sources.form.parent as ViewGroup).getChildAt(0).background as ColorDrawable).color)

        // an album on Last.fm: its row opens the album's wiki
        val album = search(sources, 0, LastFmType.Album.ordinal, "city")
        assertEquals(listOf("City Nights\nCleo Park"), rows(album))
        album.list.getChildAt(0).performClick()
        waitFor { (album.supportFragmentManager.findFragmentByTag("LastFmDialog") as? LastFmDialog)?.text?.text?.isNotEmpty() == true }
        assertTrue("written on night buses" in (album.supportFragmentManager.findFragmentByTag("LastFmDialog") as LastFmDialog).text.text)

        // an artist on MusicBrainz: its row opens the artist's look-up with the release groups
        val artist = search(sources, 1, MusicBrainzEntityType.Artist.ordinal, "Ada")
        assertEquals(listOf("Ada Lane"), rows(artist))
        artist.list.getChildAt(0).performClick()
        // A MusicBrainz result row starts a new look-up activity rather than a dialog, so its
        // intent is opened.
        val artistLookUp = open(shadowOf(artist).nextStartedActivity)
        waitFor { rows(artistLookUp).isNotEmpty() }
        assertEquals(listOf("Ada Lane\nPerson · GB · 1985-09-30\nfolk", "Morning Lights\nAlbum · 2019-06-14"), rows(artistLookUp))

        // a song title on MusicBrainz: the recording's row opens its look-up with its release
        val song = search(sources, 1, MusicBrainzEntityType.Recording.ordinal, "Rain")
        assertEquals(listOf("Rain\nCleo Park"), rows(song))
        song.list.getChildAt(0).performClick()
        val recording = open(shadowOf(song).nextStartedActivity)
        waitFor { rows(recording).isNotEmpty() }
        // Only the starts of the recording's two rows are checked; the assertion message lists all
        // the rows.
        assertTrue(rows(recording).toString(), rows(recording)[0].startsWith("Rain\nCleo Park") && rows(recording)[1].startsWith("City Nights"))

        // an empty query searches nothing
        assertEquals(emptyList<String>(), rows(search(sources, 0, LastFmType.Track.ordinal, "")))
    }

    @Test
    fun unknownArtistAndServerErrorShowNoResults() {
        val noResults = app.getString(R.string.msg_no_results)
        // A search activity opened without extras serves only as the dialog's host.
        val host = open(Intent(app, WebSearchActivity::class.java))
        assertEquals(noResults, lastFm(host, "artist", Artist(0, 0, 3, "Ben Ross")))

        // a stand-in whose data cannot be read answers HTTP 500
        stub.stop()
        // No file of that name is expected, so the new server has no data to read.
        stub = WebServiceStub(File("missing.json")).start()
        // The new server listens at a new address, so the preference is pointed at it again.
        pointAt(stub)
        val release = open(WebSearchActivity.musicBrainz(app, SecondaryEntityRelation(MusicBrainzEntityType.Release, "5e0c1a2b-0000-4000-8000-000000000302")))
        waitFor { rows(release).isNotEmpty() }
        // A failed look-up shows a single no-results row.
        assertEquals(listOf(noResults), rows(release))
    }
}
