/*
 * Exposes the newest int in a SharedFlowHolder ring buffer as a value, and can add to that int.
 * Both methods lock on this, so the read-modify-write in incrementLast never interleaves with
 * getValue.
 */
package unnamed;

public final class ValueQueue extends SharedFlowHolder implements ValueProvider {
    @Override
    public final Object getValue() {
        Integer intV;
        synchronized (this) {
            // The slot index reduces to currentIndex() + tail - 1, masked by length - 1, which
            // assumes the length is a power of two. For example, with length 8 and a sum of 9, the
            // slot is 8 & 7 = 0.
            Object[] buffer = this.buffer;
            // the latest value sits at the end of the replay window of the ring buffer
            intV = ((Number) buffer[(int) (startIndex + (int) (currentIndex() + tail - startIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return intV;
    }

    public final void incrementLast(int i) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            // The addition and writeAt run while the lock is still held, so no other caller of
            // these methods can slip a write in between.
            writeAt(((Number) buffer[(int) (startIndex + (int) (currentIndex() + tail - startIndex) - 1L) & buffer.length - 1]).intValue() + i);
        }
    }

    public ValueQueue(int i, int i2, BufferOverflowPolicy bufferOverflowPolicy) {
        super(i, i2, bufferOverflowPolicy);
    }
}
