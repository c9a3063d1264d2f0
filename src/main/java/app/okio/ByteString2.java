package app.okio;

/**
 * An immutable sequence of bytes, as okio's {@link okio.ByteString} keeps it; the empty one is
 * {@code ByteString2.EMPTY}.
 */
public class ByteString2 extends okio.ByteString {
    /** Wraps data without copying it, so the caller must not change the array afterwards. */
    public ByteString2(byte[] data) {
        super(data);
    }
}
