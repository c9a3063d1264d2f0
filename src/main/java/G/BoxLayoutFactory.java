package G;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Box measure policies.
 */
public final class BoxLayoutFactory {
    private BoxLayoutFactory() {
    }

    /** The policy placing every child at alignment, cached for the common alignments. */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
