package app.gestures

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs [block] for every gesture, one after the other, for as long as the input is active. */
suspend fun PointerInputScope.awaitGestureLoop(block: suspend AwaitPointerEventScope.() -> Unit) =
    awaitEachGesture(block)
