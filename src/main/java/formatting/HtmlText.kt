package formatting

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** [html] as styled text; tags such as bold are kept as spans. */
fun parseHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
