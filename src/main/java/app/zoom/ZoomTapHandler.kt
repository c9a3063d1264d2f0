package app.zoom

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Double tap on zoomable content: zoomed-in content animates back to its own size and centre;
 * content at its own size zooms to [DOUBLE_TAP_ZOOM_SCALE] around the tapped point. Each step goes
 * to onGesture as the new zoom state.
 */
class ZoomTapHandler(
    private val offset: MutableState<m0.c_2>,
    private val scale: MutableFloatState,
    private val scope: CoroutineScope,
    private val continuation: Continuation<*>?,
    private val childSize: Function0<*>,
    private val onGesture: Function1<*, *>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(onDoubleTap = { tap ->
            val startScale = scale.floatValue
            val targetScale = if (startScale > MIN_ZOOM_SCALE) MIN_ZOOM_SCALE else DOUBLE_TAP_ZOOM_SCALE
            val startOffset = offset.value.a
            // Zooming in keeps the tapped point under the finger: the content moves away from the
            // centre by the tap's distance from it, times the added scale.
            val centerX = pointerScope.size.width / 2f
            val centerY = pointerScope.size.height / 2f
            val targetX = if (targetScale > startScale) (centerX - tap.x) * (targetScale - 1f) else 0f
            val targetY = if (targetScale > startScale) (centerY - tap.y) * (targetScale - 1f) else 0f
            scope.launch {
                animate(0f, 1f) { fraction, _ ->
                    val x = m0.c_2.e(startOffset) + (targetX - m0.c_2.e(startOffset)) * fraction
                    val y = m0.c_2.f(startOffset) + (targetY - m0.c_2.f(startOffset)) * fraction
                    applyZoom(
                        offset, scale, startScale + (targetScale - startScale) * fraction, m0.c_2.pack(x, y),
                        pointerScope.size, childSize, onGesture,
                    )
                }
            }
        })
    }
}
