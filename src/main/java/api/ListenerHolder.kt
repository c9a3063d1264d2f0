package api

/** Holds a listener registered with a Play services API and hands calls to it on its looper. */
typealias ListenerHolder = com.google.android.gms.common.api.internal.ListenerHolder<*>
