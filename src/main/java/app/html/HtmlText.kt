package app.html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** This HTML as styled text. */
fun String.toSpannedHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
