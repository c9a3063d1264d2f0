// The pull refresh state setters are internal to the material library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterialApi::class)

package refresh

import androidx.compose.material.ExperimentalMaterialApi
import kotlin.jvm.internal.Ref

/**
 * Pushes the current loading flag and the pixel distances into [state] after each composition.
 */
class RefreshStateSync(
    private val state: RefreshState,
    private val refreshing: Boolean,
    private val thresholdPx: Ref.FloatRef,
    private val refreshingOffsetPx: Ref.FloatRef,
) : () -> Unit {
    override fun invoke() {
        state.setRefreshing(refreshing)
        state.setThreshold(thresholdPx.element)
        state.setRefreshingOffset(refreshingOffsetPx.element)
    }
}
