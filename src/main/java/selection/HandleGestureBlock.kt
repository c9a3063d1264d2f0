@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer input of a selection handle: each down and drag on it goes to [observer].
 * [completion] is unused (the block is made before it runs).
 */
@Suppress("UNUSED_PARAMETER")
fun HandleGestureBlock(observer: androidx.compose.foundation.text.TextDragObserver, completion: Any?): suspend PointerInputScope.() -> Unit =
    { detectDownAndDragGesturesWithObserver(observer) }
