/*
 * Wraps a writer with an info string whose leading chars encode an int flags value, from which
 * getType picks one of three types.
 */
package unnamed;

public final class MessageInfo {

    public final MessageWriter writer;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public MessageInfo(ExtendableMessage writer, String info, Object[] objects) {
        this.writer = writer;
        this.info = info;
        this.objects = objects;

        // flags are packed 13 bits per char while the char is at or above 0xD800
        char first = info.charAt(0);
        // info must not be empty. A first char below 0xD800 is the whole value; otherwise the
        // first char below 0xD800 ends the run and adds its full value above the bits collected so
        // far, e.g. 0xE000 then 0x0002 gives 0 | 2 << 13 = 16384.
        if(first < 55296) {
            this.flags = first;
            return;
        }

        int value = first & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while(true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if(next < 55296) {
                break;
            }

            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }

        this.flags = value | (next << shift);
    }

    /**
     * Bit 0 takes precedence: flags 5 gives 1, flags 4 gives 3, and flags 2 or 0 gives 2.
     */
    public final int getType() {
        int flags = this.flags;
        if((flags & 1) != 0) {
            return 1;
        }

        if((flags & 4) == 4) {
            return 3;
        }

        return 2;
    }
}
