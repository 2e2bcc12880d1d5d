/*
 * Writes an HTTP/1.1 chunked body onto the connection's sink. Each non-empty write emits a
 * hexadecimal length line, the bytes and a CRLF, and close emits the zero-length final chunk. The
 * closed flag makes a later write report an illegal state, and makes a later flush or close return
 * without doing anything.
 */
package unnamed;

public final class ChunkedSink implements Sink {

    public final ForwardingTimeout timeout;
    public boolean closed;
    public final HttpConnection httpConnection;

    public ChunkedSink(HttpConnection httpConnection) {
        this.httpConnection = httpConnection;
        // Wraps the underlying sink's timeout so that close can detach it by swapping in NONE.
        this.timeout = new ForwardingTimeout(httpConnection.sink.getTimeout());
    }

    @Override
    public final Utf8Charset getTimeout() {
        return this.timeout;
    }

    @Override
    public final void write(Buffer buffered, long byteCount) {
        BufferedSink bufferedSink = this.httpConnection.sink;
        buffered.getClass();
        if (this.closed) {
            SwitchedDispatcher.throwIllegalState("closed");
        } else {
            // A zero-length chunk would mark the end of the body, so empty writes emit nothing.
            if (byteCount == 0) {
                return;
            }
            // For example, 26 bytes produce the size line "1a" followed by CRLF.
            bufferedSink.writeHexadecimal(byteCount);
            bufferedSink.writeUtf8("\r\n");
            bufferedSink.write(buffered, byteCount);
            bufferedSink.writeUtf8("\r\n");
        }
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.httpConnection.sink.flush();
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // A chunk of size zero followed by an empty trailer section ends the body.
        this.httpConnection.sink.writeUtf8("0\r\n\r\n");
        ForwardingTimeout forwardingTimeout = this.timeout;
        Utf8Charset delegate = forwardingTimeout.delegate;
        Utf8Charset utf8Charset = Utf8Charset.NONE;
        // NONE is installed first, and only then is the previous delegate released and reset.
        forwardingTimeout.delegate = utf8Charset;
        delegate.release();
        delegate.reset();
        this.httpConnection.state = 3;
    }
}
