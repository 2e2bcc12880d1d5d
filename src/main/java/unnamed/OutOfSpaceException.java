package unnamed;

import java.io.IOException;

/**
 * Thrown when writing to a flat byte array runs out of space.
 */
public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(String message) {
        super(message);
    }

    /**
     * Keeps the index error as the cause under an IOException.
     */
    public OutOfSpaceException(IndexOutOfBoundsException e) {
        super(
                "CodedOutputStream was writing to a flat byte array and ran out of space.", e);
    }
}
