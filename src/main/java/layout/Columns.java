package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Columns as the composer-level layouts build them; same as {@link ColumnPolicies}.
 */
public final class Columns {

    private Columns() {
    }

    /**
     * The policy stacking children by {@code verticalArrangement} and aligned across by
     * {@code horizontalAlignment}; remembered in {@code composer}.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
