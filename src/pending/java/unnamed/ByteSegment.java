/*
 * Holds a window of a byte array: pos is the first unread index and limit the first free one.
 * Segments link into a circular doubly linked ring through push and pop. sharedCopy hands out a
 * second view over the same array and marks both views as shared. writeTo moves bytes into an
 * owning sink of at most 8192 bytes, compacting the sink when the bytes will not fit after its
 * limit.
 */
package unnamed;

public final class ByteSegment {
    public ByteSegment next;
    public ByteSegment prev;
    public final byte[] data;
    /**
     * True only for segments built by the no-argument constructor, which allocates its own array.
     * writeTo accepts only such segments as its sink.
     */
    public final boolean owner;
    /**
     * Set on a segment once sharedCopy has been called on it. writeTo will not compact a shared
     * sink, because other views read the same array.
     */
    public boolean shared;
    public int pos;
    public int limit;

    public ByteSegment(byte[] data, int pos, int limit, boolean shared) {
        // Throws NullPointerException at once when the array is null.
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        owner = false;
    }

    /**
     * Unlinks this segment from its ring and clears its links. It returns the successor, or null
     * when next pointed back to this, meaning this was the only member.
     */
    public final ByteSegment pop() {
        ByteSegment next = this.next;
        ByteSegment result = next == this ? null : next;
        ByteSegment prev = this.prev;
        prev.getClass();
        prev.next = this.next;
        ByteSegment following = this.next;
        following.getClass();
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment directly after this one. This segment must already be linked, or reading
     * next's prev throws.
     */
    public final void push(ByteSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        ByteSegment next = this.next;
        next.getClass();
        next.prev = segment;
        this.next = segment;
    }

    /**
     * The copy is never an owner, so it can be read from but not written into.
     */
    public final ByteSegment sharedCopy() {
        shared = true;
        int pos = this.pos;
        int limit = this.limit;
        return new ByteSegment(data, pos, limit, true);
    }

    public final void writeTo(ByteSegment sink, int byteCount) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            int newLimit = sinkLimit + byteCount;
            if (newLimit > 8192) {
                if (sink.shared) {
                    // The sink is full past its limit and shared, so its bytes cannot be shifted;
                    // nothing is written.
                    ArgumentErrors.fail();
                    return;
                }
                int sinkPos = sink.pos;
                // Example: sink pos 100, limit 8000, byteCount 200 gives newLimit 8200. 8200 - 100
                // = 8100 fits, so 7900 bytes shift to index 0 and the write lands at 7900..8100.
                if (newLimit - sinkPos > 8192) {
                    ArgumentErrors.fail();
                    return;
                }
                // shift the sink's bytes to the start to make room
                ArrayUtil.copyBytes(0, sinkPos, sinkLimit, sinkData, sinkData);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            int destinationOffset = sink.limit;
            int pos = this.pos;
            ArrayUtil.copyBytes(destinationOffset, pos, pos + byteCount, this.data, sinkData);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        // A non-owner sink may point into another segment's array, so it is refused.
        StateErrors.fail("only owner can write");
    }

    public ByteSegment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }
}
