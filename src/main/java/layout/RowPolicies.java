package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The measure policies of rows, as the composer-level layouts build them.
 */
public final class RowPolicies {

    private RowPolicies() {
    }

    /**
     * The policy placing children side by side by {@code horizontalArrangement} and aligned
     * across by {@code verticalAlignment}; remembered in {@code composer}.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
