package R

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple
import androidx.compose.ui.unit.dp

/** Material's ripple, under the name the composer-level code of the app's checkbox uses. */
object Q0_2 {

    /**
     * A ripple of [radius] dp, bounded by its layout when [bounded] is set; bit 4 of [defaults]
     * keeps the theme's ripple color, which is the only color this form gives.
     */
    @JvmStatic
    fun b(defaults: Int, radius: Float, bounded: Boolean): Indication = ripple(bounded = bounded, radius = radius.dp)
}
