package app.map.camera

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CameraUpdateLauncher(
    private val zoomLevel: Float,
    private val animationState: MutableFloatState,
    private val startOffset: Offset,
    private val mapNode: PointerInputScope,
    private val zoomSupplier: () -> IntSize,
    private val offsetState: MutableState<Offset>,
) {
    /**
     * Both coroutines are launched without waiting, so zoom and offset animate together and this
     * returns immediately.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Neither animation cancels a running one; both write the same states.
        scope.launch { AnimateZoomLambda(zoomLevel, animationState)() }
        scope.launch {
            MoveCameraLambda(
                startOffset = startOffset,
                mapNode = mapNode,
                zoomSupplier = zoomSupplier,
                zoomLevel = zoomLevel,
                offsetState = offsetState
            )()
        }
    }
}
