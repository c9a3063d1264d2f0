package measurement

import java.io.IOException

/**
 * Told how an upload of the measurement service ended: the response [code], the [error] when the
 * request failed, and the response [body] and [headers].
 */
interface HostActivity2 {

    fun reportError(name: String?, code: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)
}
