package G;

/**
 * A row arrangement: how a row places its children along its width. It also holds the
 * arrangements layouts use by default.
 */
public interface Arrangement extends androidx.compose.foundation.layout.Arrangement.Horizontal {
    /** Children packed at the start of a row. */
    androidx.compose.foundation.layout.Arrangement.Horizontal a =
        androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    /** Children packed at the top of a column. */
    androidx.compose.foundation.layout.Arrangement.Vertical c =
        androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
}
