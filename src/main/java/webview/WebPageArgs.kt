package webview

import android.os.Parcelable
import app.analytics2.EntryPoint
import kotlinx.parcelize.Parcelize

/**
 * A web page to open: the type tells whether it loads in-app (any type but 9 and 10) or in the
 * external browser (9, and 10 after notifying the view model); [source] is the tracking query
 * ("from") telling where the user came from.
 */
@Parcelize
data class WebPageArgs(
    val type: Int,
    val url: String? = null,
    val entryPoint: EntryPoint? = null,
    val source: Map<String, String>? = null,
    val message: String? = null
) : Parcelable {
    /** The page of [type], opened from where the tracking query [destination] names. */
    constructor(type: Int, destination: Map<String, String>?) : this(type, source = destination)
}
