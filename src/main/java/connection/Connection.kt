package connection

import okhttp3.Handshake
import java.io.Closeable
import java.net.Socket

/**
 * An open connection to a server: the socket it runs on and the TLS [handshake] it made (null for
 * a plain connection, or before the handshake). Closing it closes the socket.
 */
open class Connection(
    val socket: Socket? = null,
    var handshake: Handshake? = null,
) : Closeable {

    override fun close() {
        socket?.close()
    }
}
