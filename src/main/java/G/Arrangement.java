package G;

/**
 * The arrangements layouts use by default.
 */
public final class Arrangement {
    /** Children packed at the start of a row. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal a =
        androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Children packed at the top of a column. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical c =
        androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    private Arrangement() {
    }
}
