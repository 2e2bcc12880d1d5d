/*
 * Checks that a page-tab configuration survives JSON and Parcel round trips with its order intact,
 * and that the default configuration lists each page once in a fixed order. The JSON test also
 * pins the exact encoded text, so a renamed property or a changed constant value breaks it.
 */
package player.phonograph.model.pages

import android.os.Parcel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagesConfigTest {

    @Test
    fun jsonRoundTripKeepsOrder() {
        val config = PagesConfig(listOf(PagesConfig.FOLDER, PagesConfig.SONG, PagesConfig.GENRE))
        // Each page constant is encoded by its value, so the expected text also checks what those
        // constants hold.
        val text = Json.encodeToString(PagesConfig.serializer(), config)
        assertEquals("""{"tabs":["FOLDER","SONG","GENRE"]}""", text)
        val back = Json.decodeFromString(PagesConfig.serializer(), text)
        assertEquals(config, back)
        assertEquals(listOf("FOLDER", "SONG", "GENRE"), back.toList())
        assertEquals(3, back.size())
        assertEquals("GENRE", back[2])
    }

    @Test
    fun defaultHoldsEveryPageOnce() {
        val pages = PagesConfig.defaultConfig().tabs
        assertEquals(
            listOf("SONG", "ALBUM", "ARTIST", "PLAYLIST", "GENRE", "FILES", "FOLDER"),
            pages
        )
        assertEquals(PagesConfig.DEFAULT_CONFIG, PagesConfig.defaultConfig())
    }

    @Test
    fun parcelRoundTrip() {
        val config = PagesConfig(listOf(PagesConfig.PLAYLIST, PagesConfig.ALBUM))
        val parcel = Parcel.obtain()
        try {
            config.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data, so without rewinding the read
            // would find nothing.
            parcel.setDataPosition(0)
            assertEquals(config, PagesConfig.CREATOR.createFromParcel(parcel))
        } finally {
            parcel.recycle()
        }
    }
}
