/*
 * IOException that carries a message together with the cause that produced it.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends IOException {

    public IoWrapperException(String s, Throwable th) {
        super(s, th);
    }

}
