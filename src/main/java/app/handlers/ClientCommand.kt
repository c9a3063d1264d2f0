package app.handlers

import com.google.android.gms.measurement.internal.a_2

/**
 * A command of [client] to the remote service for [request]; [kind] names it: 2 tells the service
 * the app went to the background.
 */
class ClientCommand(
    @JvmField val client: RemoteServiceClient,
    @JvmField val request: AppRequest,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        val log = (client.owner as a_2).i
        if (kind == 2) {
            log.verbose.logArg(request.packageName, "Sent background notice to the measurement service. App")
        } else {
            log.error.logArg(kind, "Unknown client command. Kind")
        }
    }
}
