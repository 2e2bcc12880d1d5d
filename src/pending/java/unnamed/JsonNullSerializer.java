/*
 * Serializer for the JSON null value, with a descriptor that is named after JsonNull and has no
 * element descriptors.
 */
package unnamed;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE;
    public static final BuiltSerialDescriptor descriptor;

    static {
        INSTANCE = new JsonNullSerializer();
        descriptor = DescriptorBuilders.buildDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKind.INSTANCE, new SerialDescriptor[0]);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CoroutineResults.checkDecoder(decoder);
        // When decoder.i() returns true, input is rejected with an Expected 'null' literal error
        // at position -1; otherwise the JsonNull singleton is returned.
        if(decoder.i()) {
            throw new JsonFormatException(JsonErrors.formatMessage(-1, "Expected \'null\' literal", null, null, null));
        }

        return JsonNull.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * getClass() throws NullPointerException for a null value, and the cast fails for any other
     * type, before anything reaches the encoder.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        ((JsonNull)value).getClass();
        CoroutineResults.checkEncoder(encoder);
        encoder.f();
    }
}
