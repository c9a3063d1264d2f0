package z6

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders

/** The key under which a listener is registered with a Play services API (its ListenerKey). */
typealias h_2 = ListenerHolder.ListenerKey<*>

/** The key of [listener], registered as a listener of [listenerType]. */
fun <L : Any> h_2(listener: L, listenerType: String): ListenerHolder.ListenerKey<L> =
    ListenerHolders.createListenerKey(listener, listenerType)
