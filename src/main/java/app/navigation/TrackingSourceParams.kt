package app.navigation

import app.web.TrackingSources
import java.net.URLDecoder

/**
 * The tracking query of a web page, given as its query text ("from=homeMobile&x=y", with or
 * without a leading "?"), as the map a web page is opened with. A missing or empty query gives
 * null, so no parameter is added; a key without "=" keeps an empty value.
 */
fun TrackingSources.fromQueryParams(queryParams: String?): Map<String, String>? {
    val query = queryParams?.trim()?.removePrefix("?")
    if (query.isNullOrEmpty()) return null
    val params = LinkedHashMap<String, String>()
    for (pair in query.split('&')) {
        if (pair.isEmpty()) continue
        val separator = pair.indexOf('=')
        val key = if (separator < 0) pair else pair.substring(0, separator)
        val value = if (separator < 0) "" else pair.substring(separator + 1)
        params[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
    }
    return params.ifEmpty { null }
}

/** The source of a web page a home action opens: the home screen ("homeMobile"). */
val TrackingSources.defaultSource: Map<String, String>
    get() = homeMobileSource
