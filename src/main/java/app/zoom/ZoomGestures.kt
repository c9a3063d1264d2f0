package app.zoom

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.map.camera.ZoomState
import app.math2.centerOffset

/** The smallest scale: the content at its own size. */
internal const val MIN_ZOOM_SCALE = 1f

/** The largest scale a pinch reaches. */
internal const val MAX_ZOOM_SCALE = 4f

/** The scale a double tap zooms to. */
internal const val DOUBLE_TAP_ZOOM_SCALE = 2.5f

/** The size given by childSize, packed with the width in the high 32 bits and the height in the low 32 bits. */
internal fun packedChildSize(childSize: Function0<*>): Long =
    when (val size = childSize.invoke()) {
        is Long -> size
        is IntSize -> (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
        else -> 0L
    }

/**
 * Sets scale and offset to newScale and newOffset (clamped so the scaled content leaves no gap in
 * a container of containerSize), and tells onGesture the new zoom state.
 */
internal fun applyZoom(
    offset: MutableState<m0.c_2>,
    scale: MutableFloatState,
    newScale: Float,
    newOffset: Long,
    containerSize: IntSize,
    childSize: Function0<*>,
    onGesture: Function1<*, *>,
) {
    val packedContainer = (containerSize.width.toLong() shl 32) or (containerSize.height.toLong() and 0xffffffffL)
    val clamped = centerOffset(newScale, newOffset, packedContainer, packedChildSize(childSize))
    scale.floatValue = newScale
    offset.value = m0.c_2(clamped)
    @Suppress("UNCHECKED_CAST")
    (onGesture as (ZoomState) -> Any?).invoke(ZoomState(newScale, clamped))
}
