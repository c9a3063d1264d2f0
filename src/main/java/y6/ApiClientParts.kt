package y6

/*
 * The parts of a Play services API client, under the names the client builders use.
 */

/** Told when the client connects or its connection is suspended. */
typealias g_2 = com.google.android.gms.common.api.internal.ConnectionCallbacks

/** Told when the client fails to connect. */
typealias h_2 = com.google.android.gms.common.api.internal.OnConnectionFailedListener

/** A Play services API client. */
typealias c_2 = com.google.android.gms.common.api.Api.Client
