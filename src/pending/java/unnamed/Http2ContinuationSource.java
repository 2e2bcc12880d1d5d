/*
 * Reads the payload of a header block that continues over HTTP/2 CONTINUATION frames, as one
 * stream. read returns payload bytes of the current frame until bytesLeft reaches 0. It then skips
 * that frame's padding and, unless the end-of-headers flag was set, parses the next 9-byte frame
 * header and checks that it is a CONTINUATION on the same stream. length, flags, streamId and
 * padding describe the frame now being read. The caller has to set them for the first frame.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource implements Source2 {
    public int bytesLeft;
    public int flags;
    public int length;
    public int padding;
    public int streamId;
    public final BufferedByteSource source;

    public Http2ContinuationSource(BufferedByteSource bufferedByteSource) {
        bufferedByteSource.getClass();
        this.source = bufferedByteSource;
    }

    /**
     * Does nothing, so the shared underlying source stays open after this view is done.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        try {
            int previousStreamId;
            buffer.getClass();
            while (true) {
                int remaining = this.bytesLeft;
                BufferedByteSource bufferedByteSource = this.source;
                if (remaining != 0) {
                    // Never reads past the current frame. For example, with 10 bytes left and a
                    // request of 8192, at most 10 bytes are read.
                    long bytesRead = bufferedByteSource.read(buffer, Math.min(byteCount, remaining));
                    if (bytesRead != -1) {
                        this.bytesLeft -= (int) bytesRead;
                        return bytesRead;
                    }
                    // The underlying source ended in the middle of a frame.
                    return -1L;
                }
                // Padding is skipped only once the frame's payload is used up, and it is cleared
                // so it is not skipped twice.
                bufferedByteSource.skip(this.padding);
                this.padding = 0;
                // Flag 0x4 is END_HEADERS. Once it is set, the header block is complete and this
                // stream reports end of input.
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                previousStreamId = this.streamId;
                // An HTTP/2 frame header starts with a 24-bit payload length, then one byte of
                // type and one byte of flags.
                int frameLength = Util.readMedium(bufferedByteSource);
                this.length = frameLength;
                this.bytesLeft = frameLength;
                int type = bufferedByteSource.readByte() & 0xff;
                this.flags = bufferedByteSource.readByte() & 0xff;
                Logger logger = Http2.logger;
                if (logger.isLoggable(Level.FINE)) {
                    ByteString byteString = Http2FrameLog.frameLog;
                    logger.fine(Http2FrameLog.formatHeader(true, this.streamId, this.length, type, this.flags));
                }
                // The top bit of the stream id is reserved, so it is masked off.
                int newStreamId = bufferedByteSource.readInt() & Integer.MAX_VALUE;
                this.streamId = newStreamId;
                // Only type 9, CONTINUATION, may follow inside a header block, and any other type
                // aborts the read.
                if (type != 9) {
                    throw new IOException(type + " != TYPE_CONTINUATION");
                }
                if (newStreamId != previousStreamId) {
                    WindowInsetsListener.throwIOException("TYPE_CONTINUATION streamId changed");
                    return 0L;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Utf8Charset timeout() {
        return this.source.timeout();
    }

    // Rethrows checked exceptions that the overridden signature does not declare
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
