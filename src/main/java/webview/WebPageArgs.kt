package webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A web page to open: the type tells whether it loads in-app (any type but 9 and 10) or in the
 * external browser (9, and 10 after notifying the view model).
 */
@Parcelize
data class WebPageArgs(
    val type: Int,
    val url: String?
) : Parcelable
