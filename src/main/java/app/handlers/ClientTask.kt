package app.handlers

/**
 * Work of [client] run on the service's worker; [kind] names it: 2 reconnects after the
 * connection was lost (runs the waiting commands once a service is connected).
 */
class ClientTask(@JvmField val client: RemoteServiceClient, @JvmField val kind: Int) : Runnable {

    override fun run() {
        client.verifyThread()
        if (kind == 2) {
            client.connectedService?.let { client.onServiceConnected(it) }
        }
    }
}
