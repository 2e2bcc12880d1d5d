/*
 * Reacts to an expired timeout by closing its socket, which interrupts any read or write blocked
 * on it. Failures to close are logged rather than thrown. newTimeoutException builds the
 * SocketTimeoutException that callers throw, and chains the given IOException as its cause when
 * one is passed.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutWatchdog extends TimeoutBase {
    public final Socket socket;

    public SocketTimeoutWatchdog(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            // Only AssertionErrors that isGetsocknameFailure recognizes are logged; any other
            // AssertionError is rethrown.
            if (!MediaUtils.isGetsocknameFailure(e)) {
                throw e;
            }
            AppLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (Exception e) {
            AppLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }

    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            timeoutException.initCause(iOException);
        }
        return timeoutException;
    }
}
