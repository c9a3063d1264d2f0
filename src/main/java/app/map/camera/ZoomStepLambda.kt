package app.map.camera

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.math2.centerOffset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ZoomStepLambda(
    private val startZoom: Float,
    private val onUpdate: ((Float) -> Unit)?,
    private val panOffset: Offset,
    private val mapNode: PointerInputScope,
    private val zoomSupplier: () -> IntSize,
    private val animationState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form Java callers build the step in: they hold the pan offset boxed and pass the
     * completion of a coroutine not started yet, which is null, as the step runs once launched.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        startZoom: Float,
        onUpdate: Function1<*, *>?,
        panOffset: Any,
        mapNode: PointerInputScope,
        zoomSupplier: Function0<*>,
        animationState: MutableFloatState,
        offsetState: MutableState<Offset>,
        completion: Continuation<*>?,
    ) : this(
        startZoom,
        onUpdate as ((Float) -> Unit)?,
        panOffset as Offset,
        mapNode,
        zoomSupplier as () -> IntSize,
        animationState,
        offsetState,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        // The resulting zoom is kept between 1x and 3x.
        val adjustedZoom = (animationState.floatValue * startZoom).coerceIn(1f, 3f)
        // The listener receives the clamped zoom before the offset and zoom states are written.
        onUpdate?.invoke(adjustedZoom)
        val deltaX = offsetState.value.x + panOffset.x
        val deltaY = offsetState.value.y + panOffset.y
        // The pan is added to the stored offset and then passed through centerOffset with the new
        // zoom and both sizes.
        val updated = centerOffset(adjustedZoom, Offset(deltaX, deltaY), mapNode.size, zoomSupplier())
        offsetState.value = updated
        animationState.floatValue = adjustedZoom
    }
}
