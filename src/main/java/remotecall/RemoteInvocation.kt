package remotecall

/** A call made on a connected Play services client; it completes the task the caller waits on. */
typealias RemoteInvocation = com.google.android.gms.common.api.internal.RemoteCall<Any, Any>
