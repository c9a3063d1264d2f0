package foundation

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Box measure policies.
 */
object BoxMeasurePolicies {

    /**
     * The policy placing every child at [alignment]; with [propagateMinConstraints] the children
     * get the box's minimum size too.
     */
    @JvmStatic
    fun create(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        G.BoxLayoutFactory.rememberBoxMeasurePolicy(alignment, propagateMinConstraints)
}
