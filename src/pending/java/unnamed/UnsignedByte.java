/*
 * Wraps a byte and treats it as unsigned: masking with 255 turns -1 into 255 for ordering and
 * printing, so it sorts above 127. equals and hashCode use the raw byte, which agrees with that
 * because the masking is one-to-one.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override
    public final int compareTo(Object obj) {
        return ArrayUtils.compare(this.value & 255, ((byte) ((UnsignedByte) obj).value) & 255);
    }

    @Override
    public final boolean equals(Object value) {
        byte b;
        if (!(value instanceof UnsignedByte) || this.value != (b = ((UnsignedByte) value).value)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        byte value = this.value;
        return Byte.hashCode(value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 255);
    }
}
