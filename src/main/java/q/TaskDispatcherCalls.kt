package q

import androidx.appcompat.widget.Toolbar
import androidx.customview.widget.ViewDragHelper
import app.util4.PickerComposables
import com.google.android.gms.common.api.Api
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tasks.TaskRunner

/*
 * The library calls of [TaskDispatcher] under the names it uses for them.
 */

/** Opens the toolbar's overflow menu. */
internal fun Toolbar.u() {
    showOverflowMenu()
}

/** Logs, at FINE, [message] about [task] of [queue]: the queue name, the message, the task name. */
internal fun PickerComposables.logFine(task: TaskRunner.QueuedTask, queue: TaskRunner.Queue, message: String) {
    TaskRunner.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}

/** [nanos] as a six-character duration in s, ms or µs, rounded to the nearest unit. */
internal fun PickerComposables.formatDuration(nanos: Long): String {
    val text = when {
        nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0 -> "${(nanos - 500) / 1_000} µs"
        nanos < 999_500 -> "${(nanos + 500) / 1_000} µs"
        nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    return String.format("%6s", text)
}

/** Disconnects the client, logging [reason]. */
internal fun Api.Client.logDisconnect(reason: String) {
    disconnect(reason)
}

/** The drag helper that settles the sheet; null before the sheet is laid out. */
internal val BottomSheetBehavior<*>.O: ViewDragHelper?
    get() = BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper")
        .apply { isAccessible = true }
        .get(this) as ViewDragHelper?

/** The sheet's state (2 is STATE_SETTLING). */
internal val BottomSheetBehavior<*>.N: Int
    get() = state

/** Moves the sheet to [state]. */
internal fun BottomSheetBehavior<*>.O(state: Int) {
    this.state = state
}

/** Continues settling the captured view; true while it has not yet reached its place. */
internal fun ViewDragHelper.isReady(): Boolean = continueSettling(true)
