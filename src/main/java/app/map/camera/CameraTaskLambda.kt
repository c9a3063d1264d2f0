/*
 * Sets up double-tap handling on the given pointer scope. The states, coroutine scope, size
 * supplier, optional callback and the scope itself are bundled into a SortStepHandler, which
 * detectTapGestures calls with the tap position on each double tap.
 */
package app.map.camera

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.picker.SortStepHandler
import kotlinx.coroutines.CoroutineScope

internal class CameraTaskLambda(
    private val offsetState: MutableState<Offset>,
    private val animationState: MutableFloatState,
    private val controller: CoroutineScope,
    private val zoomSupplier: () -> IntSize,
    private val onUpdate: ((Float) -> Unit)?,
) {
    suspend operator fun invoke(mapNode: PointerInputScope) {
        val args = SortStepHandler(offsetState, animationState, controller, zoomSupplier, onUpdate, mapNode)
        // Suspends for as long as tap detection runs.
        mapNode.detectTapGestures(onDoubleTap = args)
    }
}
