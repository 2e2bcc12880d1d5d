/*
 * Stores an x/y velocity as two float bit patterns in one long, with x in the upper 32 bits and y
 * in the lower 32. The static helpers unpack the halves, work on each component and repack them,
 * so callers can do the arithmetic on raw longs. The wrapper object adds only equals, hashCode and
 * toString over the packed value.
 */
package unnamed;

///////////////////////////////////////////////////////////////////////////
// Pack the velocity class in two floats
///////////////////////////////////////////////////////////////////////////

/**
 * Packed velocity in xy-direction
 */
public final class PackedVelocity {

    public final long packedValue;

    public PackedVelocity(long packedValue) {
        this.packedValue = packedValue;
    }

    // a set bit 1 of the mask keeps the packed x, a set bit 2 keeps the packed y
    public static long copy(long j, float f, float f2, int mask) {
        float x = (mask & 1) != 0 ? getX(j) : f;
        float y = (mask & 2) != 0 ? getY(j) : f2;
        // y is masked to its low 32 bits because widening a negative int sign-extends. For y =
        // -1.0f the sign bit is set, and without the mask the upper half holding x would be filled
        // with ones.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static final float getX(long j) {
        // The shift moves the upper half down, and the int cast drops the rest, leaving x's bit
        // pattern.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final long minus(long j, long j2) {
        // Works componentwise: (3, 4) minus (1, 1) gives (2, 3).
        float x = getX(j) - getX(j2);
        float y = getY(j) - getY(j2);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static final long plus(long j, long j2) {
        float x = getX(j2) + getX(j);
        float y = getY(j2) + getY(j);
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }

    public static final long times(long j, float f) {
        float x = getX(j) * f;
        float y = getY(j) * f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static String toString(long j) {
        // For example, x 3 and y -1.5 print as (3.0, -1.5) px/sec.
        return "(" + getX(j) + ", " + getY(j) + ") px/sec";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackedVelocity)) {
            return false;
        }
        long value = ((PackedVelocity) o).packedValue;
        // This compares bit patterns, so 0.0 and -0.0 are unequal, while two NaNs with the same
        // bits are equal.
        return packedValue == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return toString(packedValue);
    }
}
