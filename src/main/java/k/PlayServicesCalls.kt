package k

import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/*
 * Play services calls under the names the location listener code of this package uses.
 */

/** Unregisters the listener under [key]; [methodKey] names the call. The task tells whether one was. */
fun GoogleApi<*>.b(key: ListenerHolder.ListenerKey<*>, methodKey: Int): Task<Boolean> =
    doUnregisterEventListener(key, methodKey)

/** The API manager that listener registrations of this client go through. */
val GoogleApi<*>.k: ListenerRegistrations
    get() = ListenerRegistrations.instance

/** The key of the listener held. */
val ListenerHolder<*>.b: ListenerHolder.ListenerKey<*>?
    get() = listenerKey

/** The task whose result [continuation] makes from this one's, run on [executor]. */
@Suppress("UNCHECKED_CAST")
fun Task<*>.m(executor: Executor, continuation: Continuation<Any?, Any?>): Task<Any?> =
    (this as Task<Any?>).continueWith(executor, continuation)
