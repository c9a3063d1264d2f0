package connection

import java.net.InetSocketAddress
import java.net.Socket

/** Opens [Connection]s; [DEFAULT] opens plain sockets. */
fun interface Connections {

    /** Opens a connection to [address]. */
    fun open(address: InetSocketAddress): Connection

    companion object {
        /** Connects a plain (non-TLS) socket to the address, within [CONNECT_TIMEOUT_MILLIS]. */
        val DEFAULT: Connections = Connections { address ->
            val socket = Socket()
            try {
                socket.connect(address, CONNECT_TIMEOUT_MILLIS)
            } catch (t: Throwable) {
                socket.close()
                throw t
            }
            Connection(socket)
        }

        /** How long [DEFAULT] waits for a socket to connect. */
        const val CONNECT_TIMEOUT_MILLIS = 10_000
    }
}
