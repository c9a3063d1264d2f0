package fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads typefaces from font resources.
 */
class FontLoader {

    /** The typeface of [style], loaded once; null when its font cannot be loaded. */
    var typeface: Typeface? = null
        private set

    /** Loads the typeface of [style]'s font resource. */
    constructor(context: Context, style: styling.ActionResult) {
        typeface = getFont(context, style.fontRes)
    }

    companion object {

        /**
         * The typeface of the font resource [fontRes], or null when the resource is missing or is
         * not a font.
         */
        @JvmStatic
        fun getFont(context: Context, fontRes: Int): Typeface? =
            try {
                ResourcesCompat.getFont(context, fontRes)
            } catch (e: Resources.NotFoundException) {
                null
            }

        /** Same as [getFont]. */
        @JvmStatic
        fun loadFont(context: Context, fontRes: Int): Typeface? = getFont(context, fontRes)
    }
}
