package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Text written as HTML.
 */
object HtmlText {

    /** The HTML rendered as styled text. */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
