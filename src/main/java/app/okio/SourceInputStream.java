package app.okio;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.BufferedSource;

/**
 * An input stream reading the bytes of an okio source, for decoders that take streams. Kind 0 reads
 * a buffer already in memory; kind 1 reads a buffered source, pulling a segment from its upstream
 * whenever its buffer runs dry, and closes the source when closed.
 */
public final class SourceInputStream extends InputStream {
    public final BufferedSource source;
    public final int kind;

    public SourceInputStream(BufferedSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public int read() throws IOException {
        if (!fill()) {
            return -1;
        }
        return source.getBuffer().readByte() & 0xff;
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) throws IOException {
        if (offset < 0 || byteCount < 0 || offset + byteCount > data.length) {
            throw new IndexOutOfBoundsException("offset=" + offset + " byteCount=" + byteCount + " size=" + data.length);
        }
        if (byteCount == 0) {
            return 0;
        }
        if (!fill()) {
            return -1;
        }
        return source.getBuffer().read(data, offset, byteCount);
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(source.getBuffer().size(), Integer.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {
        // A buffer in memory holds nothing to release; a buffered source closes its upstream.
        if (kind != 0) {
            source.close();
        }
    }

    @Override
    public String toString() {
        return source + ".inputStream()";
    }

    /** Whether bytes are ready in the buffer, reading one segment from upstream when it is empty. */
    private boolean fill() throws IOException {
        Buffer buffer = source.getBuffer();
        if (buffer.size() == 0 && kind != 0) {
            source.request(1);
        }
        return buffer.size() > 0;
    }
}
