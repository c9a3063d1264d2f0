package app.uri

import android.net.Uri

/**
 * Filters URIs by blocked paths or allowed paths.
 */
interface UriFilter {

    /**
     * Path segments that are blocked.
     */
    val blockedPaths: List<String>
        get() = emptyList()

    /**
     * Path segments that are allowed.
     */
    val allowedPaths: List<String>
        get() = emptyList()

    /**
     * Determines whether the provided [uri] is excluded from the checks.
     */
    fun isExcluded(uri: Uri) = false

    /**
     * Determines whether the provided [uri] is blocked or not.
     */
    fun isBlocked(uri: Uri): Boolean

    /**
     * Determines whether the provided [uri] is allowed or not.
     */
    fun isAllowed(uri: Uri): Boolean
}
