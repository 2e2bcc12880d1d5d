/*
 * Serializer for a single char. It reads one char from the decoder and boxes it, writes the
 * unboxed char to the encoder, and exposes a descriptor named "kotlin.Char".
 */
package unnamed;

public final class z60 implements h62 {
    public static final z60 a = new z60();
    public static final yx3 b = new yx3("kotlin.Char", rx3.d);

    @Override
    public final Object deserialize(hq0 decoder) {
        return Character.valueOf(decoder.j());
    }

    @Override
    public final zk4 getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(k51 encoder, Object obj) {
        // Passing anything other than a Character throws ClassCastException.
        char value = ((Character) obj).charValue();
        encoder.z(value);
    }
}
