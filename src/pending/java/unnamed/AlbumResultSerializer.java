/*
 * Serializer for AlbumResult, whose only element is named album. deserialize reads elements from a
 * composite decoder until the end marker and builds the result. serialize hands field writing to
 * AlbumResult's own write method between beginStructure and endStructure. The descriptor built in
 * the static block is shared by both directions. The element's child serializer is the nullable
 * form of AlbumResult's first child serializer.
 */
package unnamed;

import java.util.List;

import mms.lastfm.AlbumResult;

public final class AlbumResultSerializer implements NestedSerializer {
    public static final AlbumResultSerializer INSTANCE = new AlbumResultSerializer();
    private static final PluginDescriptor descriptor;

    static {
        PluginDescriptor pluginDescriptor = new PluginDescriptor("mms.lastfm.AlbumResult", INSTANCE, 1);
        pluginDescriptor.addElement("album", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{RoomCoroutines.getNullable(AlbumResult.$childSerializers[0])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginDescriptor serialDesc = descriptor;
        CompositeDecoder output = decoder.beginStructure(serialDesc);
        KSerializer[] kSerializerArr = AlbumResult.$childSerializers;
        List album = null;
        boolean z = true;
        int i = 0;
        // Loops until decodeElementIndex returns -1 to mark the end of the structure; an index
        // other than 0 goes to throwUnknownFieldIndex.
        while (z) {
            int elementIndex = output.decodeElementIndex(serialDesc);
            if (elementIndex == -1) {
                z = false;
            } else {
                if (elementIndex != 0) {
                    ByteStreamsKt.throwUnknownFieldIndex(elementIndex);
                    return null;
                }
                // The current album is passed as the previous value, so the decoder may combine a
                // repeated album element with the earlier one.
                album = (List) output.decodeSerializableElement(serialDesc, 0, kSerializerArr[0], album);
                // Bit 0 of i records that album was read, and this mask goes to the AlbumResult
                // constructor. Input with no album element gives mask 0 and a null list.
                i = 1;
            }
        }
        output.endStructure(serialDesc);
        return new AlbumResult(i, album, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AlbumResult value = (AlbumResult) obj;
        value.getClass();
        PluginDescriptor serialDesc = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);
        AlbumResult.write$Self$mms_release(value, encoder2, serialDesc);
        encoder2.endStructure(serialDesc);
    }
}
