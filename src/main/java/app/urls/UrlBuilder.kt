package app.urls

import android.net.Uri

/**
 * The address [baseUrl] with [params] added to its query, one parameter a pair, in the map's
 * order; with no parameters the address is given back as it is.
 */
fun buildUrl(baseUrl: String, params: Map<String, String>?): String {
    if (params.isNullOrEmpty()) return baseUrl
    val builder = Uri.parse(baseUrl).buildUpon()
    for ((name, value) in params) {
        builder.appendQueryParameter(name, value)
    }
    return builder.build().toString()
}
