package styling

import android.content.Context
import android.graphics.Typeface
import fonts.FontLoader

/**
 * The typeface of [style], loaded from its font resource when built; null when the font cannot be
 * loaded, in which case the text keeps its own typeface.
 */
class BoxSize(context: Context, val style: ActionResult) {

    val typeface: Typeface? = FontLoader.getFont(context, style.fontRes)
}
