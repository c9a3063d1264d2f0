/*
 * Decides whether a Uri is accepted for the current site. It uses the country code from
 * CursorUtils to pick allowed hosts from hostsBySite, and falls back to the optional schemes and
 * hosts lists. isBlocked builds on isAllowed, which in turn falls back to isExcluded.
 */
package deeplink

import android.net.Uri
import app.geo.CursorUtils
import app.navigation.CacheFormat
import app.uri.UriFilter

/**
 * A filter to block that uris if there are not allowed for current site
 */
internal class SiteUriFilter(
    cacheFormat: CacheFormat,
    val hostsBySite: Map<String, Array<String>>,
    val schemes: List<String>?,
    val hosts: List<String>?,
) : UriFilter {
    override fun isBlocked(uri: Uri): Boolean {
        return isAllowed(uri) && uri.path.equals("/")
    }

    override val blockedPaths: List<String> get() {
        return schemes ?: listOf()
    }

    override fun isAllowed(uri: Uri): Boolean {
        val defaultHosts = listOf("http", "https") + (schemes ?: listOf())

        val countryCode = CursorUtils.getCountryCode()
        // An unknown country code yields an empty array, so every Uri goes to the isExcluded
        // fallback.
        val hosts = hostsBySite[countryCode] ?: emptyArray()

        if (hosts.contains(uri.host)) {
            return defaultHosts.contains(uri.scheme.toString())
        }

        return isExcluded(uri)
    }

    override val allowedPaths: List<String> get() {
        return hosts ?: listOf()
    }

    override fun isExcluded(uri: Uri): Boolean {
        // Both lists must be present and both must match; a null list makes its own check false.
        val schemaBlocked = schemes?.contains(uri.scheme.toString()) ?: false
        val hostBlocked = hosts?.contains(uri.host) ?: false
        return schemaBlocked && hostBlocked
    }
}
