package fonts

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import styling.BoxSize

/**
 * Draws the spanned text in [typeface]. When [affectsMeasure] is true the typeface is also used
 * to measure the text, so its line layout follows the new glyph widths; a null typeface leaves the
 * text as it is.
 */
class FontSpan(
    context: Context,
    private val typeface: Typeface?,
    private val affectsMeasure: Boolean,
) : MetricAffectingSpan() {

    /** The typeface of [font]'s style. */
    constructor(context: Context, font: BoxSize, affectsMeasure: Boolean) :
        this(context, font.typeface, affectsMeasure)

    /** The typeface [loader] loaded. */
    constructor(context: Context, loader: FontLoader, affectsMeasure: Boolean) :
        this(context, loader.typeface, affectsMeasure)

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (affectsMeasure) {
            apply(paint)
        }
    }

    private fun apply(paint: TextPaint) {
        if (typeface != null) {
            paint.typeface = typeface
        }
    }
}
