package material

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local of the theme's Material text styles. */
object TypographyLocals {

    /** The Material [Typography] of the current theme. */
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = MaterialThemeLocals.TYPOGRAPHY
}
