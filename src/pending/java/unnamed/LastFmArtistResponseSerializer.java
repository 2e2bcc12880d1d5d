/*
 * Serializes and deserializes a response object holding one field, artist, and hands that field to
 * LastFmArtistSerializer. The static block builds one shared instance and the descriptor both
 * directions use. Decoding reads element indexes until -1, rejects any index other than 0, and
 * passes the response constructor a bitmask of the fields it saw. Encoding hands the object to its
 * own write method between beginStructure and endStructure.
 */
package unnamed;

import mms.lastfm.LastFmArtist;
import mms.lastfm.LastFmArtistResponse;

public final class LastFmArtistResponseSerializer implements NestedSerializer {
    public static final LastFmArtistResponseSerializer instance;
    private static final ClassDescriptor descriptor;

    static {
        LastFmArtistResponseSerializer serializer = new LastFmArtistResponseSerializer();
        instance = serializer;
        ClassDescriptor classDescriptor = new ClassDescriptor("mms.lastfm.LastFmArtistResponse", serializer, 1);
        // The false flag marks artist as not optional.
        classDescriptor.addElement("artist", false);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LastFmArtistSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        LastFmArtist artist = null;
        // Bit 0 records that artist was read. Input with no elements leaves the mask at 0 and
        // artist null.
        int seenMask = 0;
        boolean reading = true;

        while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    WindowInsetsListener.throwUnknownFieldIndex(index);
                    return null;
                }

                // The earlier artist is passed in, so a repeated field is decoded with the
                // previous value available.
                artist = (LastFmArtist)composite.decodeSerializableElement(serialDescriptor, 0, LastFmArtistSerializer.instance, artist);
                seenMask = 1;
            }
        }

        composite.endStructure(serialDescriptor);
        return new LastFmArtistResponse(seenMask, artist, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LastFmArtistResponse response = (LastFmArtistResponse) value;
        response.getClass();
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        LastFmArtistResponse.write$Self$mms_release(response, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }
}
