package app.map.camera

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CameraUpdateLauncher(
    private val zoomLevel: Float,
    private val animationState: MutableFloatState,
    private val startOffset: Offset,
    private val mapNode: PointerInputScope,
    private val zoomSupplier: () -> IntSize,
    private val offsetState: MutableState<Offset>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form Java callers build the launcher in: they hold the start offset boxed and pass the
     * completion of a coroutine not started yet, which is null, as the work runs once launched.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        zoomLevel: Float,
        animationState: MutableFloatState,
        startOffset: Any,
        mapNode: PointerInputScope,
        zoomSupplier: Function0<*>,
        offsetState: MutableState<*>,
        completion: Continuation<*>?,
    ) : this(
        zoomLevel,
        animationState,
        startOffset as Offset,
        mapNode,
        zoomSupplier as () -> IntSize,
        offsetState as MutableState<Offset>,
    )

    /**
     * Both coroutines are launched without waiting, so zoom and offset animate together and this
     * returns immediately.
     */
    override suspend fun invoke(scope: CoroutineScope) {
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
