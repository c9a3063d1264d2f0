package app.map.camera

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** The content colour and alpha of the map's composables, provided from a packed colour value. */
object ContentLocals {

    /** The alpha of the packed [color] as the content alpha. */
    @JvmStatic
    fun contentAlpha(color: Long): ProvidedValue<Float> = LocalContentAlpha provides Color(color.toULong()).alpha

    /** The packed [color] as the content colour. */
    @JvmStatic
    fun contentColor(color: Long): ProvidedValue<Color> = LocalContentColor provides Color(color.toULong())
}
