package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import it.mivenia.android.R

/** The app's text typeface in the weight of [variant]; loaded on first use. */
class FontResolver(
    context: Context,
    val variant: FontVariant,
) {
    private val appContext = context.applicationContext ?: context

    /** Null when the font cannot be loaded, so the text keeps its own typeface. */
    val typeface: Typeface? by lazy {
        val font = when (variant) {
            FontVariant.regular -> R.font.text_regular
            FontVariant.emphasized -> R.font.text_semibold
        }
        try {
            ResourcesCompat.getFont(appContext, font)
        } catch (e: Exception) {
            null
        }
    }
}
