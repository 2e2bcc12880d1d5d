/*
 * Checked exception that wraps a throwable raised by a dispatcher, with a message built from the
 * dispatcher and continuation strings. The wrapped throwable is kept in a field and returned by
 * getCause.
 */
package unnamed;

public final class DispatcherException extends Exception {

    public final Throwable cause;

    public DispatcherException(Throwable exception, Dispatcher dispatcher, Continuation continuation) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + continuation, exception);
        this.cause = exception;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
