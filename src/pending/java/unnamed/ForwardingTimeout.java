/*
 * Passes every timeout and deadline call straight to a replaceable delegate.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ForwardingTimeout extends Utf8Charset {
    /**
     * It is public and not final, so the target can be swapped while this wrapper stays in use.
     */
    public Utf8Charset delegate;

    public ForwardingTimeout(Utf8Charset delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Utf8Charset clearTimeout() {
        // Returns whatever the delegate returns, not this wrapper, so chained calls continue on
        // the delegate.
        return this.delegate.clearTimeout();
    }

    @Override
    public final Utf8Charset clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Utf8Charset setDeadlineNanoTime(long x) {
        return this.delegate.setDeadlineNanoTime(x);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Utf8Charset setTimeout(long x) {
        return this.delegate.setTimeout(x);
    }
}
