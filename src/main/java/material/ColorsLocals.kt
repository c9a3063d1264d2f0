package material

import androidx.compose.material.contentColorFor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The composition local of the theme's Material colors, and the content colour that goes with each. */
object ColorsLocals {

    /** The Material colors of the current theme. */
    @JvmField
    val local: ProvidableCompositionLocal<Colors> = ColorsHolder.localColors

    /**
     * The packed colour content is drawn in on the packed [background] colour of [colors] (for
     * example onPrimary on primary); 16, the packed unspecified colour, when [background] is none
     * of the theme's colours.
     */
    @JvmStatic
    fun contentColorFor(colors: Colors, background: Long): Long =
        colors.contentColorFor(Color(background.toULong())).value.toLong()
}
