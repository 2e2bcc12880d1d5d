/*
 * A checked exception that passes a message and a cause unchanged to Exception.
 */
package unnamed;

public final class WrappedException extends Exception {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }
}
