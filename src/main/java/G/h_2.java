package G;

import androidx.compose.foundation.layout.Arrangement;

/**
 * The arrangements layouts use by default.
 */
public final class h_2 {
    /** Children packed at the start of a row. */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();

    /** Children packed at the top of a column. */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();

    private h_2() {
    }
}
