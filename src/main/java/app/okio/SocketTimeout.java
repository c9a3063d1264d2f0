/*
 * AsyncTimeout for one socket: when the timeout fires, the socket is closed, and
 * newTimeoutException builds the SocketTimeoutException that callers report.
 */
package app.okio;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import app.util.CollectionUtils;

/**
 * Applies time-outs to a socket.
 */
public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            // A failed close is logged at WARNING and does not propagate.
            OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError is logged only when CollectionUtils.isIgnorableAssertion accepts
            // it; any other is rethrown.
            if (CollectionUtils.isIgnorableAssertion(e)) {
                OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }

    public final IOException newTimeoutException(IOException ioe) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null ioe yields a "timeout" exception with no cause; otherwise ioe becomes its cause.
        if (ioe != null) {
            socketTimeoutException.initCause(ioe);
        }
        return socketTimeoutException;
    }
}
