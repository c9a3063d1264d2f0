package fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads typefaces from font resources.
 */
class FontLoader {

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
