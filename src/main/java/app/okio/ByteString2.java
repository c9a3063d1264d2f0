package app.okio;

/**
 * An immutable sequence of bytes, as okio's {@link okio.ByteString} keeps it; the empty one is
 * {@code ByteString2.EMPTY}.
 */
public class ByteString2 extends okio.ByteString {
    /** The empty byte string, typed as this class. */
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);

    /** The bytes themselves, shared with this instance: callers must not change them. */
    public final byte[] a;

    /** Wraps data without copying it, so the caller must not change the array afterwards. */
    public ByteString2(byte[] data) {
        super(data);
        this.a = data;
    }

    /** The UTF-8 bytes of text. */
    public static ByteString2 ofUtf8(String text) {
        return new ByteString2(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The digest of these bytes under algorithm (a {@link java.security.MessageDigest} name such as "SHA-256"). */
    public ByteString2 c(String algorithm) {
        try {
            return new ByteString2(java.security.MessageDigest.getInstance(algorithm).digest(a));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** These bytes as lower-case hexadecimal text. */
    public String j() {
        return hex();
    }
}
