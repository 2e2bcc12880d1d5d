/*
 * Serializes Kotlin Int values through a single shared instance with a primitive descriptor named
 * kotlin.Int, reading and writing through the decoder's and encoder's int methods.
 */
package unnamed;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final CharDescriptor descriptor = new CharDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value must be a Number; a Long or a Double is narrowed by intValue, and any other
        // type throws ClassCastException.
        encoder.encodeInt(((Number) obj).intValue());
    }
}
