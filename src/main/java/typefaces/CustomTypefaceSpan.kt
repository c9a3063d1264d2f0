package typefaces

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Writes the spanned text in the typeface of [fontResolver]. With [bold], a typeface that has no
 * bold weight of its own is drawn with synthetic bold.
 */
class CustomTypefaceSpan(
    context: Context,
    val fontResolver: FontResolver,
    val bold: Boolean,
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: TextPaint) {
        val typeface: Typeface = fontResolver.typeface ?: return
        paint.typeface = typeface
        paint.isFakeBoldText = bold && !typeface.isBold
    }
}
