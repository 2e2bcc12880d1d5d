/*
 * Serializes byte arrays one element at a time through a growable builder; the shared instance
 * uses the byte element serializer.
 */
package unnamed;

public final class ByteArraySerializer extends PrimitiveArrayCodec {
    public static final ByteArraySerializer INSTANCE;

    static {
        INSTANCE = new ByteArraySerializer(ByteElementSerializer.INSTANCE);
    }


    public ByteArraySerializer(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int sizeOf(Object array) {
        return ((byte[])array).length;
    }

    /**
     * The index is used only for decoding; the byte is always written at the builder's position,
     * which then advances by one.
     */
    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        GrowableByteArray array = (GrowableByteArray)builder;
        byte value = decoder.decodeByteElement(descriptor, index);
        ArrayBuilderBase.ensureDefaultCapacity(array);
        array.buffer[array.position++] = value;
    }

    /**
     * Starts the builder on the given array itself with position at its length, so decoded bytes
     * follow the existing ones, e.g. a 4-byte array continues at index 4.
     */
    @Override
    public final Object toBuilder(Object array) {
        byte[] bytes = (byte[])array;
        GrowableByteArray builder = new GrowableByteArray();
        builder.buffer = bytes;
        builder.position = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    /**
     * Writes only the first size bytes, each with its own element index.
     */
    @Override
    public final void writeContent(ElementEncoder encoder, Object content, int size) {
        byte[] bytes = (byte[])content;
        int index;
        for(index = 0; index < size; ++index) {
            encoder.encodeByteElement(descriptor, index, bytes[index]);
        }
    }
}
