/*
 * Serializer for `LastFmWikiData`, whose three string fields "published", "summary" and "content"
 * may each be null. Serializing opens a structure on the shared descriptor and lets the class
 * write its own fields. Deserializing reads element indices until -1, collects the values, and
 * passes a bit mask of the fields seen to the constructor.
 */
package unnamed;

import mms.lastfm.LastFmWikiData;

public final class LastFmWikiDataSerializer implements NestedSerializer {
    public static final LastFmWikiDataSerializer INSTANCE = new LastFmWikiDataSerializer();
    /**
     * Built once in the static block and shared by serialize, deserialize and `getDescriptor`.
     * Element order 0, 1, 2 matches the decode indices.
     */
    private static final GeneratedClassDescriptor descriptor;

    static {
        GeneratedClassDescriptor tagGenerator = new GeneratedClassDescriptor("mms.lastfm.LastFmWikiData", INSTANCE, 3);
        tagGenerator.addElement("published", true);
        tagGenerator.addElement("summary", true);
        tagGenerator.addElement("content", true);
        descriptor = tagGenerator;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        LastFmWikiData value = (LastFmWikiData) obj;
        value.getClass();
        GeneratedClassDescriptor serialDescriptor = descriptor;
        CompositeValueEncoder output = encoder.beginStructure(serialDescriptor);
        LastFmWikiData.write$Self$mms_release(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        GeneratedClassDescriptor serialDescriptor = descriptor;
        CompositeValueDecoder input = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit 1 marks published, 2 marks summary and 4 marks content. Input with only a summary
        // gives mask 2 with the other two fields null.
        int seenMask = 0;
        String published = null;
        String summary = null;
        String content = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // If a field appears twice, the later value wins and its mask bit simply stays
                // set.
                published = (String) input.decodeNullableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, published);
                seenMask |= 1;
            } else if (index == 1) {
                summary = (String) input.decodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, summary);
                seenMask |= 2;
            } else if (index == 2) {
                content = (String) input.decodeNullableElement(serialDescriptor, 2, StringValueSerializer.INSTANCE, content);
                seenMask |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 is reported through `unknownField`.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(serialDescriptor);
        return new LastFmWikiData(seenMask, published, summary, content, null);
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        // One nullable string serializer for each element, in descriptor order.
        return new ValueSerializer[]{RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable(stringSerializer), RoomCoroutines.nullable(stringSerializer)};
    }
}
