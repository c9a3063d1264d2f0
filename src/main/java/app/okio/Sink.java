package app.okio;

import java.io.Closeable;
import java.io.Flushable;

/**
 A writable destination of bytes.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Moves byteCount bytes from source into this sink.
     */
    void write(Buffer2 source, long byteCount);

    @Override
    void flush();

    /**
     Returns the timeout for this sink.
     */
    Timeout timeout();

    @Override
    void close();
}
