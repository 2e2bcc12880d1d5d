package player.phonograph.model.metadata

/**
 * A set of metadata entries. The nested types are the keys and the field values shared by
 * file properties, audio properties and music tags.
 */
interface Metadata {

    /** Identifies one entry of a metadata set. */
    interface Key

    /**
     * One value of a metadata entry. [notation] tells how [data] is to be shown:
     * 0 empty, 1 binary, 8 text, 9 raw text bytes, 16 number, 17 timestamp, 18 duration,
     * 22 file size, 23 bit rate, 24 sampling rate, 254 several fields.
     */
    interface Field {
        val notation: Int
        val data: Any?
    }

    data class PlainEntry(val key: Key, val field: Field)

    data class TextualField(override val data: String) : Field {
        override val notation: Int get() = 8
    }

    /** Text kept as the bytes it was stored in, e.g. a tag frame whose encoding is unknown. */
    class RawTextualField(override val data: ByteArray) : Field {
        override val notation: Int get() = 9

        override fun equals(other: Any?): Boolean =
            other is RawTextualField && data.contentEquals(other.data)

        override fun hashCode(): Int = data.contentHashCode()
    }

    /** A number whose meaning comes from [notation], e.g. 18 for a duration. */
    data class NumericField(override val notation: Int, override val data: Long) : Field

    class BinaryField(override val data: ByteArray) : Field {
        override val notation: Int get() = 1

        override fun equals(other: Any?): Boolean =
            other is BinaryField && data.contentEquals(other.data)

        override fun hashCode(): Int = data.contentHashCode()
    }

    /** Several values stored under one key. */
    data class MultipleField(override val data: List<Field>) : Field {
        override val notation: Int get() = 254
    }
}
