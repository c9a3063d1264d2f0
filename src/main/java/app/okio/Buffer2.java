package app.okio;

/**
 * A growable byte queue: bytes are appended at the tail and read from the head. The bytes are kept
 * in okio's segment pool through {@link okio.Buffer}.
 */
public final class Buffer2 {
    public final okio.Buffer buffer = new okio.Buffer();

    /** The number of bytes waiting to be read. */
    public final long size() {
        return buffer.size();
    }

    /** Appends byteCount bytes of source, starting at offset. */
    public final Buffer2 write(byte[] source, int offset, int byteCount) {
        buffer.write(source, offset, byteCount);
        return this;
    }
}
