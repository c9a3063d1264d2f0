package protobuf;

import java.io.OutputStream;

/**
 * Discards what is written and only counts the bytes, so an encoder can learn a message's length
 * before writing it for real.
 */
public final class LengthCountingOutputStream extends OutputStream {
    /** Bytes written so far. */
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] bytes) {
        length += bytes.length;
    }

    @Override
    public void write(byte[] bytes, int offset, int count) {
        if (offset < 0 || offset > bytes.length || count < 0 || offset + count > bytes.length || offset + count < 0) {
            throw new IndexOutOfBoundsException();
        }
        length += count;
    }
}
