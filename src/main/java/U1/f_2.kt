package U1

import android.os.Looper
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders

/** A listener held for a Play services API, told on its looper (Play services' ListenerHolder). */
typealias f_2 = ListenerHolder<*>

/**
 * Holds [listener], of [listenerType], to be told on [looper]; a null looper means the calling
 * thread's, which must have one.
 */
fun <L : Any> f_2(looper: Looper?, listener: L, listenerType: String): ListenerHolder<L> {
    val target = looper ?: Looper.myLooper()
    check(target != null) { "invalid null looper" }
    return ListenerHolders.createListenerHolder(listener, target, listenerType)
}
