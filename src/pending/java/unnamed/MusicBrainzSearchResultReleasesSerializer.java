/*
 * Serializes MusicBrainzSearchResultReleases. A static descriptor lists four elements in a fixed
 * order, with releases optional. deserialize reads elements in whatever order the decoder reports
 * them and records each index it sees as a bit. It then passes that mask and the values to the
 * class's constructor. serialize delegates the field writes to the class's write$Self method.
 */
package unnamed;

import java.util.List;

import mms.musicbrainz.MusicBrainzSearchResultReleases;

public final class MusicBrainzSearchResultReleasesSerializer implements GeneratedSerializer {
    public static final MusicBrainzSearchResultReleasesSerializer INSTANCE =
            new MusicBrainzSearchResultReleasesSerializer();
    private static final ClassSerialDescriptor descriptor;

    static {
        // The 4 is the element count. Indices 0 to 3 follow the order used in childSerializers and
        // deserialize.
        ClassSerialDescriptor classSerialDescriptorDescriptor = new ClassSerialDescriptor("mms.musicbrainz.MusicBrainzSearchResultReleases", INSTANCE, 4);
        classSerialDescriptorDescriptor.addElement("created", false);
        classSerialDescriptorDescriptor.addElement("count", false);
        classSerialDescriptorDescriptor.addElement("offset", false);
        // true marks releases as optional, so it may be absent from the input.
        classSerialDescriptorDescriptor.addElement("releases", true);
        descriptor = classSerialDescriptorDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Gives one serializer per element index: a string, two ints, and the class's own releases
        // serializer wrapped to accept null.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, SerializationSupport.nullable(MusicBrainzSearchResultReleases.$childSerializers[3])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = MusicBrainzSearchResultReleases.$childSerializers;
        // Bit n is set when element n is read. For example, input holding only created and
        // releases gives 1 | 8 = 9.
        int seenFlags = 0;
        int count = 0;
        int offset = 0;
        List list = null;
        String strDecodeStringElement = null;
        boolean zDecodeSequentially = true;
        while (zDecodeSequentially) {
            // -1 means no elements remain.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
            if (iDecodeElementIndex == -1) {
                zDecodeSequentially = false;
            } else if (iDecodeElementIndex == 0) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                seenFlags |= 1;
            } else if (iDecodeElementIndex == 1) {
                count = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 1);
                seenFlags |= 2;
            } else if (iDecodeElementIndex == 2) {
                offset = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 2);
                seenFlags |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // Any index above 3 is rejected as unknown.
                    SerializationErrors.throwUnknownFieldIndex(iDecodeElementIndex);
                    return null;
                }
                // The list read so far is passed as the previous value for this element.
                list = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, kSerializerArr[3], list);
                seenFlags |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor2);
        return new MusicBrainzSearchResultReleases(seenFlags, strDecodeStringElement, count, offset, list, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MusicBrainzSearchResultReleases value = (MusicBrainzSearchResultReleases) obj;
        // Throws NullPointerException for a null obj before any output begins.
        value.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        MusicBrainzSearchResultReleases.write$Self$mms_release(value, compositeEncoderBeginStructure, descriptor2);
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
