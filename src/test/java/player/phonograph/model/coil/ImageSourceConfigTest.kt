/*
 * Checks ImageSourceConfig in two ways. Its JSON form lists the sources in order, each as an enum
 * name with its enabled flag, and decodes back to an equal value. The default equals
 * ImageSourceDefaults.create() and enables MediaStore, MediaMetadataRetriever, JAudioTagger and
 * ExternalFile, in that order.
 */
package player.phonograph.model.coil

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ImageSourceConfigTest {

    @Test
    fun jsonRoundTripKeepsOrderAndFlags() {
        val config = ImageSourceConfig(
            listOf(
                ImageSourceConfig.Item(ImageSource.ExternalFile, true),
                ImageSourceConfig.Item(ImageSource.MediaStore, false),
            )
        )
        val text = Json.encodeToString(ImageSourceConfig.serializer(), config)
        // The exact text fixes the field names sources, imageSource and enabled, as well as the
        // enum names, so renaming any of them fails this test.
        assertEquals(
            """{"sources":[{"imageSource":"ExternalFile","enabled":true},""" +
                """{"imageSource":"MediaStore","enabled":false}]}""",
            text
        )
        assertEquals(config, Json.decodeFromString(ImageSourceConfig.serializer(), text))
    }

    @Test
    fun defaultEnablesEverySourceOnceMediaStoreFirst() {
        val default = ImageSourceConfig.createDefault()
        assertEquals(ImageSourceDefaults.create(), default)
        assertEquals(
            listOf(
                ImageSource.MediaStore,
                ImageSource.MediaMetadataRetriever,
                ImageSource.JAudioTagger,
                ImageSource.ExternalFile,
            ),
            default.sources.map { it.imageSource }
        )
        assertTrue(default.sources.all { it.enabled })
    }
}
