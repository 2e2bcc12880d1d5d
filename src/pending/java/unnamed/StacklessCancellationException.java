/*
 * A CancellationException that skips stack capture in mode 1 and installs a shared empty stack
 * trace instead; other modes capture normally.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public final int mode;

    public StacklessCancellationException(String str, int i) {
        // assigned before super() so that fillInStackTrace() already sees the mode
        this.mode = i;
        super(str);
    }

    @Override
    public Throwable fillInStackTrace() {
        switch (this.mode) {
            case 1:
                setStackTrace(ScopeProvider.EMPTY_STACK_TRACE);
                // Returns without calling super, so no stack walk happens.
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
