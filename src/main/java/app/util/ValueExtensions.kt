package app.util

import android.net.Uri

/** This value, or [default] when it is null. */
fun Boolean?.orDefault(default: Boolean): Boolean = this ?: default

/** [value], or 0 when it is null. */
fun orDefault(value: Int?): Int = value ?: 0

/** True when [uri] is a web address (http or https). */
fun isHttpUri(uri: Uri?): Boolean {
    val scheme = uri?.scheme ?: return false
    return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
}
