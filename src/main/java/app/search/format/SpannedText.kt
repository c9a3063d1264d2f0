package app.search.format

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * This text with its HTML markup (bold, links, line breaks) turned into spans, as the banners of
 * the edit-search cards show it.
 */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
