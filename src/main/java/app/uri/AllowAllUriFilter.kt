package app.uri

import android.net.Uri

/**
 * Filter that lets every URI pass because it has no restrictions.
 */
object AllowAllUriFilter : UriFilter {
    /**
     * Always false, so every URI passes and none is treated as blocked.
     */
    override fun isBlocked(uri: Uri) = false

    override fun isAllowed(uri: Uri) = true
}
