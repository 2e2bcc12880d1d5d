/*
 * Reads one 8-byte chunk header at the channel's current position: a four-character id followed by
 * a 32-bit size, decoded in the byte order given at construction. It also remembers the offset
 * where the header began, and the read advances the channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public final class AiffChunkHeader {
    public String id;
    public long size;
    public long startLocation;
    public final ByteOrder byteOrder;

    public AiffChunkHeader(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public final void read(FileChannel fc) throws IOException {
        // 4-byte chunk id followed by a 4-byte chunk size
        ByteBuffer chunkHeader = ByteBuffer.allocate(8);
        // The position is captured before the read, so `startLocation` points at the id rather
        // than past the header.
        this.startLocation = fc.position();
        fc.read(chunkHeader);
        chunkHeader.order(this.byteOrder);
        ((Buffer) chunkHeader).position(0);
        this.id = LogTags.readFourCharString(chunkHeader);
        // The size is decoded in `byteOrder`, which is set above. A little-endian header with
        // bytes 10 00 00 00 gives 16.
        this.size = (long) chunkHeader.getInt();
    }

    @Override
    public final String toString() {
        return this.id + ":Size:" + this.size + "startLocation:" + this.startLocation;
    }
}
