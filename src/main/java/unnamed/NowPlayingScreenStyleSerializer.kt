/*
 * Lets NowPlayingScreenStyle be stored as structured data and passed in parcels. StyleCompanion
 * hands out NowPlayingScreenStyleSerializer, which encodes the three parts by element index. It
 * decodes them back while recording which indices arrived, and NowPlayingScreenStyleCreator
 * rebuilds a style from a parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import player.phonograph.model.ui.PlayerBaseStyle

/** [NowPlayingScreenStyle.Companion]: gives its serializer. */
class StyleCompanion {
    fun serializer(): KSerializer<NowPlayingScreenStyle> = NowPlayingScreenStyleSerializer
}

/**
 * Serializes [NowPlayingScreenStyle] as `{"baseStyle", "controllerStyle", "options"}`; all three
 * are required (the style's field-mask constructor throws on a missing one).
 */
object NowPlayingScreenStyleSerializer : KSerializer<NowPlayingScreenStyle> {

    /**
     * This is read from the style's own `$childSerializers` table on each access, while the
     * descriptor below uses PlayerBaseStyle.serializer() instead.
     */
    @Suppress("UNCHECKED_CAST")
    private val baseStyle get() = NowPlayingScreenStyle.`$childSerializers`[0].value as KSerializer<PlayerBaseStyle>

    /**
     * Element indices 0, 1 and 2 here must match the ones used in serialize and deserialize;
     * reordering them would swap the parts.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.NowPlayingScreenStyle") {
        element("baseStyle", PlayerBaseStyle.serializer().descriptor)
        element("controllerStyle", IntMapParcelable.serializer().descriptor)
        element("options", BooleanPairParcelable.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: NowPlayingScreenStyle) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, baseStyle, value.baseStyle)
        encodeSerializableElement(descriptor, 1, IntMapParcelable.serializer(), value.controllerStyle)
        encodeSerializableElement(descriptor, 2, BooleanPairParcelable.serializer(), value.options)
    }

    override fun deserialize(decoder: Decoder): NowPlayingScreenStyle = decoder.decodeStructure(descriptor) {
        var seen = 0
        var base: PlayerBaseStyle? = null
        var controller: IntMapParcelable? = null
        var options: BooleanPairParcelable? = null
        while (true) {
            // Elements may arrive in any order, and decodeElementIndex returns DECODE_DONE (a
            // negative value) once the object ends.
            val index = decodeElementIndex(descriptor)
            when (index) {
                // Passing the previous value lets a repeated element be decoded over it.
                0 -> base = decodeSerializableElement(descriptor, 0, baseStyle, base)
                1 -> controller = decodeSerializableElement(descriptor, 1, IntMapParcelable.serializer(), controller)
                2 -> options = decodeSerializableElement(descriptor, 2, BooleanPairParcelable.serializer(), options)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
            // Each index seen sets its bit, so all three present gives 0b111 = 7, which the
            // field-mask constructor checks. A repeated element sets the same bit again.
            seen = seen or (1 shl index)
        }
        NowPlayingScreenStyle(seen, base, controller, options)
    }
}

/** [NowPlayingScreenStyle.CREATOR]: reads the three parts in the order writeToParcel writes them. */
class NowPlayingScreenStyleCreator : Parcelable.Creator<NowPlayingScreenStyle> {
    override fun createFromParcel(source: Parcel) = NowPlayingScreenStyle(
        PlayerBaseStyle.CREATOR.createFromParcel(source),
        IntMapParcelable.CREATOR.createFromParcel(source),
        BooleanPairParcelable.CREATOR.createFromParcel(source),
    )

    /**
     * Parcelable.Creator requires this for arrays of parcels, and the slots start as null.
     */
    override fun newArray(size: Int): Array<NowPlayingScreenStyle?> = arrayOfNulls(size)
}
