package app.flavors

import android.net.Uri
import app.links.LinkChecker

/**
 * The links a flavor of the app handles: [primaryLinks] are the hosts of its own (branded) links,
 * resolved by the app, and [secondaryLinks] the hosts of pages it opens in-app; any other host
 * leaves the app for the browser.
 */
interface FlavorConfig : LinkChecker {
    fun primaryLinks(): List<String>

    fun secondaryLinks(): List<String>

    override fun isKnownLink(uri: Uri): Boolean = uri.host in primaryLinks()

    override fun isInternalLink(uri: Uri): Boolean = uri.host in secondaryLinks()

    override fun isExternalLink(uri: Uri): Boolean = !isKnownLink(uri) && !isInternalLink(uri)
}
