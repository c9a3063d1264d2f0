package app.okio;

import io.sentry.hints.i_2;

/** The Base64 alphabets as defined by RFC 2045 and 4648. */
public abstract class Base64 {
    /**
     * The standard alphabet as bytes. It contains the following characters:
     * <p>
     * ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/
     */
    public static final byte[] BASE64;

    static {
        ByteString2 empty = ByteString2.EMPTY;
        // Keeps the bytes of the standard alphabet, 64 entries in index order.
        BASE64 = i_2.l("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        // The URL-safe alphabet is encoded as well, but its result is not kept.
        i_2.l("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
