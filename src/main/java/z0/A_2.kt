package z0

import androidx.compose.ui.input.pointer.PointerEvent

/**
 * A source of pointer events that are awaited one at a time, as a gesture detector reads them.
 */
interface A_2 {
    /** Suspends until the next pointer event arrives, and returns it. */
    suspend fun awaitPointerEvent(): PointerEvent

    companion object {
        /** The next pointer event of scope. */
        @JvmStatic
        suspend fun b(scope: A_2): PointerEvent = scope.awaitPointerEvent()
    }
}
