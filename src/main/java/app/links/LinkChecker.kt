package app.links

import android.net.Uri

/**
 * Sorts the links a deeplink may carry: the app's own links, links it opens in-app and links that
 * leave the app for the browser.
 */
interface LinkChecker {

    /** Whether the link is one of the app's known (branded) link forms, to be resolved by the app. */
    fun isKnownLink(uri: Uri): Boolean

    /** Whether the link points to a screen of the app that opens without resolving it first. */
    fun isInternalLink(uri: Uri): Boolean

    /** Whether the link points outside the app, to be opened in the browser. */
    fun isExternalLink(uri: Uri): Boolean
}
