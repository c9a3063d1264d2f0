package listenerkeys

/** Identifies one registered listener (the listener and its type) to Play services. */
typealias ListenerKey = com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<Any?>
