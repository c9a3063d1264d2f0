/*
 * Builds a price string from a label and an amount, each made bold or resized by its own
 * PriceStyle, followed by a suffix with no style of its own.
 */
package uikit

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import pricing.PriceStyle

/**
 * A "from" price: the [label] drawn in [labelStyle], then the [amount] in [amountStyle], then the
 * [suffix] as it is.
 */
@Suppress("UnusedReceiverParameter")
fun Context.spanPriceFrom(
    label: String,
    amount: String,
    labelStyle: PriceStyle,
    amountStyle: PriceStyle,
    suffix: String,
): CharSequence {
    val builder = SpannableStringBuilder()
    appendStyled(builder, label, labelStyle)
    appendStyled(builder, amount, amountStyle)
    builder.append(suffix)
    return builder
}

/**
 * Spans only the text just appended; the exclusive bounds keep later appends, such as the suffix,
 * outside this style.
 */
private fun appendStyled(builder: SpannableStringBuilder, text: String, style: PriceStyle) {
    val start = builder.length
    builder.append(text)
    val end = builder.length
    if (style.isBold) {
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // A size of 1 draws the text unchanged, so no span is added; 1.5 draws the part half again as
    // large.
    if (style.relativeSize != 1f) {
        builder.setSpan(RelativeSizeSpan(style.relativeSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
