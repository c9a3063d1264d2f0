package app.uri

import android.net.Uri

/**
 * Decides whether a URI may be opened.
 */
interface UriCheck {

    /**
     * Determines whether the provided [uri] is blocked or not.
     */
    fun isBlocked(uri: Uri): Boolean
}
