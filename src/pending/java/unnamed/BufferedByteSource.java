/*
 * Describes a buffered byte source that also serves as a readable NIO channel, offering its buffer
 * alongside typed reads, line reads, skipping, peeking and key selection.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends Source2, ReadableByteChannel {
    Buffer buffer();

    /**
     * request returns a boolean while require returns nothing, so only request reports a shortfall
     * through its result.
     */
    boolean request(long byteCount);

    void require(long byteCount);

    String readLineWithLimit(long limit) throws EOFException;

    short readShort();

    int readInt();

    long readLongValue() throws EOFException;

    byte readByte();

    String readStringWithCharset(Charset charset);

    String readLine() throws EOFException;

    void skip(long byteCount);

    ByteString peekBytes(long byteCount);

    int selectKey(Options options);

    long indexOfBytes(ByteData bytes);
}
