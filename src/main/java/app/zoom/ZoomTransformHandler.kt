package app.zoom

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Pinch and pan of zoomable content: a pinch scales it between [MIN_ZOOM_SCALE] and
 * [MAX_ZOOM_SCALE], a drag pans it, and the offset stays clamped so the content leaves no gap.
 * Each change goes to onGesture as the new zoom state.
 */
class ZoomTransformHandler(
    private val offset: MutableState<m0.c_2>,
    private val scale: MutableFloatState,
    private val scope: CoroutineScope,
    private val continuation: Continuation<*>?,
    private val childSize: Function0<*>,
    private val onGesture: Function1<*, *>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTransformGestures { _, pan, zoom, _ ->
            val newScale = (scale.floatValue * zoom).coerceIn(MIN_ZOOM_SCALE, MAX_ZOOM_SCALE)
            val current = offset.value.a
            val moved = m0.c_2.pack(m0.c_2.e(current) + pan.x, m0.c_2.f(current) + pan.y)
            applyZoom(offset, scale, newScale, moved, pointerScope.size, childSize, onGesture)
        }
    }
}
