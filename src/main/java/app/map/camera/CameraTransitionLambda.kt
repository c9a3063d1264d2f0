/*
 * Wires pinch and pan handling onto a pointer scope. The shared states, controller scope, size
 * supplier and callback are bundled with the scope into a ZoomGestureHandler, and a
 * CameraFollowLoop runs trackGesture for each gesture that awaitGestureLoop delivers.
 */
package app.map.camera

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.gestures.awaitGestureLoop
import kotlinx.coroutines.CoroutineScope

internal class CameraTransitionLambda(
    private val offsetState: MutableState<Offset>,
    private val animationState: MutableFloatState,
    private val controller: CoroutineScope,
    private val zoomSupplier: () -> IntSize,
    private val onUpdate: ((Float) -> Unit)?,
) {
    suspend operator fun invoke(mapNode: PointerInputScope) {
        // Reads the zoom fresh on every call, so the loop sees the value the last ZoomStepLambda
        // wrote.
        val zoomFlow = { animationState.floatValue }
        val transitParams = ZoomGestureHandler(
            offsetState,
            animationState,
            controller,
            zoomSupplier,
            onUpdate,
            mapNode,
        )
        val followLoop = CameraFollowLoop(zoomFlow, transitParams)
        mapNode.awaitGestureLoop { with(followLoop) { trackGesture() } }
    }
}
