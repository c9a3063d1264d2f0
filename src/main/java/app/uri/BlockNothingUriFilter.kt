package app.uri

import android.net.Uri

/**
 * Filter that blocks nothing because it has no restrictions.
 */
object BlockNothingUriFilter : UriCheck {
    /**
     * Always false, whatever the URI, so this check never blocks anything.
     */
    override fun isBlocked(uri: Uri) = false
}
