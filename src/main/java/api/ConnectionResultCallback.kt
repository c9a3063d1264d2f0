package api

import com.google.android.gms.common.ConnectionResult

/** Receives the outcome of connecting to one Google Play services API. */
fun interface ConnectionResultCallback {

    fun onResult(result: ConnectionResult)
}
