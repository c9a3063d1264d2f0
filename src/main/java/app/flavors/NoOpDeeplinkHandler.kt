package app.flavors

import android.net.Uri

/** The handler of a flavor with no link rules of its own: it refuses no link. */
object NoOpDeeplinkHandler : DeeplinkHandler {
    override fun canOpen(uri: Uri): Boolean = true
}
