package unnamed;

public final  class FloatTransform {
    public final int mode;
    public final om1 function;

    public FloatTransform(int mode, om1 function) {
        this.mode = mode;
        this.function = function;
    }

    // Packs x with half of the source size into one long (high and low 32 bits),
    // maps it through the target and returns one half of the result as a float.
    public final float apply(float x, z92 source, z92 target) {
        switch (this.mode) {
            case 0:
                // The high 32 bits of N() are taken as an int and halved. For example, 200 gives
                // 100.0f.
                float halfWidth = (float) ((int) (source.N() >> 32) / 2.0f);
                long halfWidthBits = Float.floatToRawIntBits(halfWidth);
                // Masking keeps a negative x from sign-extending into the high word. halfWidthBits
                // needs no mask, because the shift moves its extension bits out.
                long packedPoint = (long) Float.floatToRawIntBits(x) & 0xffffffffL | halfWidthBits << 32;
                long mappedPoint = (long) target.s(source, packedPoint) & 0xffffffffL;
                return Float.intBitsToFloat((int) mappedPoint);
            default:
                float halfHeight = (float) ((int) (source.N() & 0xffffffffL) / 2.0f);
                long xBits = Float.floatToRawIntBits(x);
                // The same mask protects the low word when halfHeight is negative.
                long packedOffset = (long) Float.floatToRawIntBits(halfHeight) & 0xffffffffL | xBits << 32;
                long mappedOffset = target.s(source, packedOffset) >> 32;
                return Float.intBitsToFloat((int) mappedOffset);
        }
    }
}
