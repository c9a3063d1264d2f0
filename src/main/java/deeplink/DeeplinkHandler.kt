package deeplink

import android.net.Uri

/** Opens the screen an app link names. */
interface DeeplinkHandler {

    /** Opens the screen of [uri]; false when this handler does not know the link. */
    fun handleUri(uri: Uri): Boolean
}
