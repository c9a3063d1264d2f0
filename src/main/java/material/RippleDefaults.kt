@file:Suppress("DEPRECATION", "DEPRECATION_ERROR", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.ripple.RippleTheme

/** The ripple theme of Material components. */
object RippleDefaults {

    /** The Material ripple theme: ripples in the content color, with Material's alphas. */
    @JvmField
    val theme: RippleTheme = androidx.compose.material.CompatRippleTheme
}
