package extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import styling.PriceStyle

/**
 * [first] and [second] joined by [separator], each part drawn in the typeface style of its
 * [PriceStyle] (a regular currency prefix before a bold amount, or a bold primary part before a
 * regular secondary one); the separator stays plain.
 */
@Suppress("UnusedReceiverParameter")
fun Context.buildStyledText(
    first: CharSequence,
    second: CharSequence,
    firstStyle: PriceStyle,
    secondStyle: PriceStyle,
    separator: CharSequence
): CharSequence = SpannableStringBuilder().apply {
    append(first, StyleSpan(firstStyle.typefaceStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(separator)
    append(second, StyleSpan(secondStyle.typefaceStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
