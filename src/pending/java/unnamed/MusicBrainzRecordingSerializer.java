/*
 * kotlinx.serialization serializer for MusicBrainzRecording with nine elements. The static block
 * builds the descriptor whose element order fixes the indices 0 to 8 that childSerializers,
 * deserialize and the record's write method share. deserialize reads elements in whatever order
 * the decoder reports them and records each index seen as a bit in a mask passed to the record's
 * constructor; serialize hands all writing to the record's own write$Self method.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import mms.musicbrainz.MusicBrainzRecording;

public final class MusicBrainzRecordingSerializer implements NestedSerializer {

    /**
     * Stateless singleton; its descriptor is built in the static block.
     */
    public static final MusicBrainzRecordingSerializer INSTANCE = new MusicBrainzRecordingSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;


    @Override
    public final KSerializer[] childSerializers() {
        KSerializer $childSerializers0 = MusicBrainzRecording.$childSerializers[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer $childSerializers5 = MusicBrainzRecording.$childSerializers[5];
        KSerializer $childSerializers7 = MusicBrainzRecording.$childSerializers[7];
        return new KSerializer[]{stringSerializer, stringSerializer, RoomCoroutines.nullable(IntSerializer.INSTANCE), $childSerializers0, RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable($childSerializers5), RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable($childSerializers7), MusicBrainzRecording.$childSerializers[8]};
    }


    @Override
    public final Object deserialize(Decoder decoder) {
        int index;

        PluginGeneratedSerialDescriptor descriptor = MusicBrainzRecordingSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] serializers = MusicBrainzRecording.$childSerializers;
        String id = null;
        String title = null;
        Integer length = null;
        List aartistCredit = null;
        String firstReleaseDate = null;
        List releases = null;
        String disambiguation = null;
        List tags = null;
        List genres = null;
        // Bit i is set when element i is decoded; a record with only id, title and genres gives 1
        // | 2 | 0x100 = 259.
        int flags = 0;
        boolean done = true;
        while (done) {
            // Indices arrive in the order the input supplies them; -1 means no elements remain and
            // ends the loop.
            index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    done = false;
                    break;
                }
                case 0: {
                    id = input.decodeStringElement(descriptor, 0);
                    flags |= 1;
                    break;
                }
                case 1: {
                    title = input.decodeStringElement(descriptor, 1);
                    flags |= 2;
                    break;
                }
                case 2: {
                    // The value read so far is passed back as the previous value, so a repeated
                    // element reaches the decoder with the earlier one available.
                    length = (Integer) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, length);
                    flags |= 4;
                    break;
                }
                case 3: {
                    aartistCredit = (List) input.decodeSerializableElement(descriptor, 3, serializers[3], aartistCredit);
                    flags |= 8;
                    break;
                }
                case 4: {
                    firstReleaseDate = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, firstReleaseDate);
                    flags |= 0x10;
                    break;
                }
                case 5: {
                    releases = (List) input.decodeNullableSerializableElement(descriptor, 5, serializers[5], releases);
                    flags |= 0x20;
                    break;
                }
                case 6: {
                    disambiguation = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, disambiguation);
                    flags |= 0x40;
                    break;
                }
                case 7: {
                    tags = (List) input.decodeNullableSerializableElement(descriptor, 7, serializers[7], tags);
                    flags |= 0x80;
                    break;
                }
                case 8: {
                    genres = (List) input.decodeSerializableElement(descriptor, 8, serializers[8], genres);
                    flags |= 0x100;
                    break;
                }
                default: {
                    // An index outside 0 to 8 throws through throwUnknownFieldIndex; the return is
                    // never reached.
                    WindowInsetsListener.throwUnknownFieldIndex(index);
                    return null;
                }
            }
        }
        input.endStructure(descriptor);
        // Elements never seen stay null here; the mask lets the constructor tell absent elements
        // from ones decoded as null.
        return new MusicBrainzRecording(flags, id, title, length, aartistCredit, firstReleaseDate, releases, disambiguation, tags, genres, null);
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return MusicBrainzRecordingSerializer.descriptor;
    }


    @Override
    public final void serialize(Encoder encoder, Object value) {
        MusicBrainzRecording value2 = (MusicBrainzRecording) value;
        Objects.requireNonNull(value2, "value");
        PluginGeneratedSerialDescriptor descriptor = MusicBrainzRecordingSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The record writes its own elements between beginStructure and endStructure.
        MusicBrainzRecording.write$Self$mms_release(value2, output, descriptor);
        output.endStructure(descriptor);
    }


    static {
        // The second argument of addElement marks an element optional: id and title are required
        // and the other seven may be absent; serial names such as artist-credit are the keys used
        // in the encoded form.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzRecording", INSTANCE, 9);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("length", true);
        serialDescriptor.addElement("artist-credit", true);
        serialDescriptor.addElement("first-release-date", true);
        serialDescriptor.addElement("releases", true);
        serialDescriptor.addElement("disambiguation", true);
        serialDescriptor.addElement("tags", true);
        serialDescriptor.addElement("genres", true);
        descriptor = serialDescriptor;
    }
}
