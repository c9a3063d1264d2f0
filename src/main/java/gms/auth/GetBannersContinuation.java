package gms.auth;

/**
 * Null-safe equality of two values, as Play services' Objects.equal.
 */
public final class GetBannersContinuation {
    private GetBannersContinuation() {
    }

    /**
     * True when both are null or a equals b.
     */
    public static boolean equal(Object a, Object b) {
        return com.google.android.gms.common.internal.Objects.equal(a, b);
    }
}
