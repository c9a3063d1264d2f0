package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * Layout modifiers of Compose UI, under the names the composer-level code uses.
 */
object a_2 {

    /** [modifier] that calls [onSizeChanged] with the new [IntSize] whenever its size changes. */
    @JvmStatic
    fun d(modifier: Modifier, onSizeChanged: Function1<Any?, Unit>): Modifier =
        modifier.onSizeChanged { size: IntSize -> onSizeChanged(size) }

    /** [modifier] that calls [onPositioned] with its [LayoutCoordinates] after each placement. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned { coordinates -> (onPositioned as Function1<Any?, Any?>)(coordinates) }
}
