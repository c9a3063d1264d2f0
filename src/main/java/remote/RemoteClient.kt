package remote

/** A client connected to a Play services service; [getService] gives the service's interface. */
typealias RemoteClient = com.google.android.gms.common.internal.BaseGmsClient<*>
