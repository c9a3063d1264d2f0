package app.okio;

import java.io.Closeable;

/**
 A readable source of bytes.
 */
public interface Source extends Closeable {
    /**
     * Reads at most byteCount bytes into sink.
     */
    long read(Buffer2 sink, long byteCount);

    /**
     * Returns the timeout for this source.
     */
    Timeout timeout();
}
