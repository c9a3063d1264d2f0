package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The measure policies of columns, as the composer-level layouts build them.
 */
public final class ColumnPolicies {

    private ColumnPolicies() {
    }

    /**
     * The policy stacking children by {@code verticalArrangement} and aligned across by
     * {@code horizontalAlignment}; remembered in {@code composer}.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
