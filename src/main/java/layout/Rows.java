package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Rows as the composer-level layouts build them; same as {@link RowPolicies}.
 */
public final class Rows {

    private Rows() {
    }

    /**
     * The policy placing children side by side by {@code horizontalArrangement} and aligned
     * across by {@code verticalAlignment}; remembered in {@code composer}.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
