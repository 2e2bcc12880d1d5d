/*
 * Checks that each ConventionalMusicMetadataKey has a fieldKey with the same name and that no two
 * keys share one. It also checks that byte-array fields compare by content, not by array identity.
 */
package player.phonograph.model.metadata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MetadataKeysTest {

    @Test
    fun everyKeyMapsToTheJaudiotaggerKeyOfTheSameName() {
        for (key in ConventionalMusicMetadataKey.entries) {
            assertEquals(key.name, key.fieldKey.name)
        }
        // Equal sizes of the entries and of the distinct field keys mean the mapping is one to
        // one.
        assertEquals(
            ConventionalMusicMetadataKey.entries.size,
            ConventionalMusicMetadataKey.entries.map { it.fieldKey }.toSet().size
        )
    }

    @Test
    fun byteFieldsCompareByContent() {
        assertEquals(Metadata.RawTextualField(byteArrayOf(1, 2)), Metadata.RawTextualField(byteArrayOf(1, 2)))
        assertNotEquals(Metadata.RawTextualField(byteArrayOf(1, 2)), Metadata.RawTextualField(byteArrayOf(1, 3)))
        assertEquals(Metadata.BinaryField(byteArrayOf(7)), Metadata.BinaryField(byteArrayOf(7)))
    }
}
