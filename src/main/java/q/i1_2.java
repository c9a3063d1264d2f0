package q;

import java.lang.reflect.Method;

/**
 * Holds the reflective lookup of View's hidden computeFitSystemWindows(Rect, Rect), used before
 * API 29 (appcompat's ViewUtils): {@link #a} records that the lookup ran, {@link #b} is the method
 * found, or null when the lookup failed.
 */
public final class i1_2 {

    /** Whether the lookup already ran; a failed lookup is not retried. */
    public static boolean a;

    /** View.computeFitSystemWindows(Rect, Rect), made accessible, or null. */
    public static Method b;

    private i1_2() {
    }
}
