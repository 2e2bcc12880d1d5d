package player.phonograph.ui.modules.web

import android.content.Intent
import android.os.Looper
import android.widget.TextView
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
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.plus.R
import player.phonograph.stubs.WebServiceStub
import unnamed.ApiEndpoints
import unnamed.LastFmDialog
import unnamed.MusicBrainzEntityType
import unnamed.SecondaryEntityRelation
import unnamed.PreferenceStore
import java.io.File

/** Last.fm and MusicBrainz information, from the web services' stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebInfoTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var stub = WebServiceStub(WebServiceStub.DATA_FILE).start()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        pointAt(stub)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
        stub.stop()
    }

    private fun pointAt(server: WebServiceStub) =
        PreferenceStore.preferences(app).edit().putString(ApiEndpoints.HOST_SETTING, server.address).commit()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun open(intent: Intent): WebSearchActivity =
        Robolectric.buildActivity(WebSearchActivity::class.java, intent).setup().also { controllers += it }.get()

    private fun rows(activity: WebSearchActivity) = activity.list.children.map { (it as TextView).text.toString() }.toList()

    /** Shows [item]'s Last.fm dialog over [host] and gives its text once loaded. */
    private fun lastFm(host: WebSearchActivity, type: String, item: android.os.Parcelable): String {
        val dialog = LastFmDialog.create(type, item)
        dialog.show(host.supportFragmentManager, "LastFmDialog")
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
        waitFor { search.supportFragmentManager.findFragmentByTag("LastFmDialog").let { it is LastFmDialog && it.text.text.isNotEmpty() } }
        val biography = (search.supportFragmentManager.findFragmentByTag("LastFmDialog") as LastFmDialog).text.text.toString()
        assertTrue(biography, biography.startsWith("Cleo Park") && "synth-pop singer from Toronto" in biography && "electronic" in biography)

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
        val next = shadowOf(release).nextStartedActivity
        assertEquals(MusicBrainzEntityType.ReleaseGroup.name, (next.getParcelableExtra<SecondaryEntityRelation>(WebSearchActivity.EXTRA_DATA))!!.type.name)
    }

    @Test
    fun unknownArtistAndServerErrorShowNoResults() {
        val noResults = app.getString(R.string.msg_no_results)
        val host = open(Intent(app, WebSearchActivity::class.java))
        assertEquals(listOf(noResults), rows(host))
        assertEquals(noResults, lastFm(host, "artist", Artist(0, 0, 3, "Ben Ross")))

        // a stand-in whose data cannot be read answers HTTP 500
        stub.stop()
        stub = WebServiceStub(File("missing.json")).start()
        pointAt(stub)
        val release = open(WebSearchActivity.musicBrainz(app, SecondaryEntityRelation(MusicBrainzEntityType.Release, "5e0c1a2b-0000-4000-8000-000000000302")))
        waitFor { rows(release).isNotEmpty() }
        assertEquals(listOf(noResults), rows(release))
    }
}
