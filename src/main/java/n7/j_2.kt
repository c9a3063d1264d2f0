package n7

import com.google.android.gms.tasks.Task

/** True when the task completed successfully. */
fun com.google.android.gms.tasks.Task<*>.k(): Boolean = isSuccessful

/** The result of a successful task; throws when the task failed or is not complete. */
fun <T> com.google.android.gms.tasks.Task<T>.i(): T = result
