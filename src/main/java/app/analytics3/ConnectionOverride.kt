/*
 * Opens batch upload connections against the host given at construction, ignoring the apiHost
 * passed in by the caller.
 */
package app.analytics3

import java.net.HttpURLConnection
import ua.AppHelper

class ConnectionOverride(
    val host: String,
) : AppHelper(13) {

    override fun openBatchConnection(apiHost: String): HttpURLConnection = super.openBatchConnection(host)

}
