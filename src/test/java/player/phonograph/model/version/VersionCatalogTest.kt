/*
 * Covers the update catalog model: decoding from JSON, re-encoding, Parcel round trips, picking
 * the latest release overall or per channel, and rendering release notes. The lenient Json
 * instance lets decoding skip keys that the model does not declare.
 */
package player.phonograph.model.version

import android.os.Parcel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCatalogTest {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Builds a version named after its code, with one English note written in HTML, so only the
     * code, date and channel vary between calls.
     */
    private fun version(code: Int, date: Long, channel: String) =
        Version("v$code", code, date, channel, Version.ReleaseNote(mapOf("en" to "<b>Fix</b>: crash")), emptyList())

    @Test
    fun decodesCatalogAndLowercasesChannel() {
        val text = """
            {"versions":[
              {"versionName":"1.2","versionCode":120,"date":1700000000,"channel":"Stable",
               "releaseNote":{"en":"Fix: crash","zh":"修复"},
               "link":[{"name":"GitHub","url":"https://example.com/1.2.apk"}]},
              {"versionName":"1.3-preview","versionCode":130,"date":1710000000,"channel":"preview"}
            ]}
        """
        val catalog = json.decodeFromString(VersionCatalog.serializer(), text)
        val stable = catalog.versions[0]
        // The channel arrives as "Stable" and is stored lowercased, so a lookup by "stable"
        // matches it.
        assertEquals("stable", stable.channel)
        assertEquals("https://example.com/1.2.apk", stable.link.single().url)
        assertEquals("修复", stable.releaseNote.notes["zh"])
        // The second version has no link key, and decoding gives it an empty list instead of
        // failing.
        assertEquals(emptyList<Version.Link>(), catalog.versions[1].link)

        val again = json.decodeFromString(VersionCatalog.serializer(), json.encodeToString(VersionCatalog.serializer(), catalog))
        assertEquals(catalog, again)
    }

    @Test
    fun latestPicksHighestCodeThenLaterDate() {
        val old = version(100, 5, "stable")
        val newer = version(110, 1, "stable")
        val newerRebuilt = version(110, 2, "stable")
        val preview = version(200, 3, "preview")
        // The two code-110 builds are listed out of date order, with the one dated 2 first and the
        // one dated 1 last, so the pick must compare dates and cannot just keep the first or last
        // match.
        val catalog = VersionCatalog(listOf(old, newerRebuilt, preview, newer))
        assertEquals(newerRebuilt, catalog.latest("stable"))
        // Without a channel the highest code across all channels wins, here the preview at 200.
        assertEquals(preview, catalog.latest)
        // An unknown channel and an empty catalog both give null instead of throwing.
        assertNull(catalog.latest("lts"))
        assertNull(VersionCatalog().latest)
    }

    @Test
    fun parcelRoundTrip() {
        val catalog = VersionCatalog(
            listOf(
                Version("1.0", 100, 7, "stable", Version.ReleaseNote(mapOf("en" to "a", "zh" to "b")),
                    listOf(Version.Link("Mirror", "https://example.com"))),
                version(101, 8, "lts"),
            )
        )
        val parcel = Parcel.obtain()
        catalog.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(catalog, VersionCatalog.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun releaseNoteFallsBackToEnglish() {
        val resources = org.robolectric.RuntimeEnvironment.getApplication().resources
        // The note has an entry for a made-up language and one for English. The test expects the
        // English text, turned from HTML into plain text without the bold tags.
        val note = Version.ReleaseNote(mapOf("xx" to "other", "en" to "<b>Fix</b>: crash"))
        assertEquals("Fix: crash", note.parsed(resources).toString().trim())
        // An empty note map renders as an empty string.
        assertEquals("", Version.ReleaseNote(emptyMap()).text(resources))
    }
}
