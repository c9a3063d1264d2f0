package r1

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Font look-ups through [ResourcesCompat]. */
object k_2 {
    /** The font resource [id] for [context]; null for no id or a font that cannot be loaded. */
    @JvmStatic
    fun b(context: Context, id: Int): Typeface? {
        if (id == 0) return null
        return try {
            ResourcesCompat.getFont(context, id)
        } catch (missing: Resources.NotFoundException) {
            null
        }
    }
}
