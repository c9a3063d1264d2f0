package tasks

import com.google.android.gms.tasks.Task

/** Whether the task was cancelled before it completed. */
val Task<*>.isCancelled: Boolean
    get() = isCanceled
