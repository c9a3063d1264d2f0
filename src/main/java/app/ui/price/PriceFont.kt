package app.ui.price

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import it.mivenia.android.R

/** The brand typeface prices are written in, in the weight of [style]; loaded on first use. */
class PriceFont(
    context: Context,
    val style: PriceStyle,
) {
    private val appContext = context.applicationContext ?: context

    /** Null when the font cannot be loaded, so the text keeps its own typeface. */
    val typeface: Typeface? by lazy {
        val font = when (style) {
            PriceStyle.REGULAR -> R.font.brand_regular
            PriceStyle.DEFAULT, PriceStyle.BOLD -> R.font.brand_bold
        }
        try {
            ResourcesCompat.getFont(appContext, font)
        } catch (e: Exception) {
            null
        }
    }
}
