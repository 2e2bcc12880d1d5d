/*
 * Walks a CircularBuffer from its head for exactly size elements, reporting each one through the
 * StatefulIterator value and state fields. Head and size are copied at construction, so later
 * changes to them are not seen.
 */
package unnamed;

public final class CircularBufferIterator extends StatefulIterator {
    public final CircularBuffer buffer;
    public int remaining;
    public int readIndex;
    public CircularBufferIterator(CircularBuffer buffer) {
        this.buffer = buffer;
        this.remaining = buffer.size;
        this.readIndex = buffer.head;
    }

    @Override
    public final void computeNext() {
        if (this.remaining == 0) {
            // State 2 is set once remaining reaches zero; each delivered element sets state 1
            // instead.
            this.state = 2;
            return;
        }
        CircularBuffer buffer = this.buffer;
        Object value = buffer.elements[this.readIndex];
        this.value = value;
        this.state = 1;
        // Wraps at capacity; for example, capacity 4, head 3 and size 2 read slots 3 then 0.
        this.readIndex = (this.readIndex + 1) % buffer.capacity;
        this.remaining--;
    }
}
