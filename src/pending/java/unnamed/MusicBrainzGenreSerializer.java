/*
 * Reads and writes MusicBrainzGenre values through structure encoders and decoders, using one
 * descriptor built in the static block. The descriptor lists four elements in order: id, name,
 * disambiguation, count. deserialize loops over element indices until it gets -1 and records each
 * field it sees as a bit in a mask, which is passed to the MusicBrainzGenre constructor. serialize
 * hands the field writes to MusicBrainzGenre.write$Self$mms_release between beginStructure and
 * endStructure.
 */
package unnamed;

import mms.musicbrainz.MusicBrainzGenre;

public final class MusicBrainzGenreSerializer implements NestedSerializer {
    /**
     * INSTANCE is declared before the static block, so it already exists when the descriptor is
     * built with it.
     */
    public static final MusicBrainzGenreSerializer INSTANCE = new MusicBrainzGenreSerializer();
    private static final GenreDescriptor descriptor;

    static {
        GenreDescriptor genreDescriptor = new GenreDescriptor("mms.musicbrainz.MusicBrainzGenre", INSTANCE, 4);
        genreDescriptor.addElement("id", false);
        genreDescriptor.addElement("name", true);
        genreDescriptor.addElement("disambiguation", true);
        genreDescriptor.addElement("count", true);
        descriptor = genreDescriptor;
    }

    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices; only disambiguation, at index 2, is wrapped as
        // nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, RoomCoroutines.nullable(stringSerializer), IntSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        GenreDescriptor descriptor2 = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean reading = true;
        int seenMask = 0;
        int count = 0;
        String id = null;
        String name = null;
        String disambiguation = null;
        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex == 0) {
                id = beginStructure.decodeStringElement(descriptor2, 0);
                // Bit n marks element n as read. For example, a record carrying only id and name
                // leaves seenMask at 3.
                seenMask |= 1;
            } else if (elementIndex == 1) {
                name = beginStructure.decodeStringElement(descriptor2, 1);
                seenMask |= 2;
            } else if (elementIndex == 2) {
                // The current value is passed back to the decoder; it is null unless
                // disambiguation was already read.
                disambiguation = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, disambiguation);
                seenMask |= 4;
            } else if (elementIndex == 3) {
                count = beginStructure.decodeIntElement(descriptor2, 3);
                seenMask |= 8;
            } else {
                // Any index outside 0 to 3 goes to WindowInsetsListener.throwUnknownFieldIndex.
                WindowInsetsListener.throwUnknownFieldIndex(elementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new MusicBrainzGenre(seenMask, id, name, disambiguation, count, null);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        MusicBrainzGenre musicBrainzGenre = (MusicBrainzGenre) obj;
        // Calling getClass() throws NullPointerException on a null value before any structure is
        // opened.
        musicBrainzGenre.getClass();
        GenreDescriptor descriptor2 = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(descriptor2);
        MusicBrainzGenre.write$Self$mms_release(musicBrainzGenre, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }
}
