package n7

/** A finished Play services task as a completion listener receives it. */
typealias j_2 = com.google.android.gms.tasks.Task<Any?>

/** True when the task completed successfully. */
fun com.google.android.gms.tasks.Task<*>.k(): Boolean = isSuccessful

/** The result of a successful task; throws when the task failed or is not complete. */
fun <T> com.google.android.gms.tasks.Task<T>.i(): T = result
