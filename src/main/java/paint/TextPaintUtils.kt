package paint

import android.text.TextPaint
import kotlin.math.roundToInt

/**
 * Paint helpers for text spans.
 */
object TextPaintUtils {

    /** Sets the alpha of [textPaint] from [alpha], 0 to 1; NaN leaves it unchanged. */
    @JvmStatic
    fun setAlpha(textPaint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) {
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
    }
}
