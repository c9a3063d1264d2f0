package app.fonts

import android.content.Context
import android.graphics.Typeface

/** Loads the typeface of a font resource for text appearances. */
object FontLoader {

    /** The typeface of [fontRes], or null when the resource is missing or is not a font. */
    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = fonts.FontLoader.getFont(context, fontRes)
}
