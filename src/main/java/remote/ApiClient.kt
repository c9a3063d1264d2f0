package remote

/** The Play services API a remote call is made on. */
typealias ApiClient = com.google.android.gms.common.api.GoogleApi<*>
