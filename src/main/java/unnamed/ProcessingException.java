/*
 * Unchecked exception that carries only a message, used for processing failures.
 */
package unnamed;

public final class ProcessingException extends RuntimeException {
    public ProcessingException(final String str) {
        super(str);
    }
}
