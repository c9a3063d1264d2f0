/*
 * Exposes Compose's ripple-theme composition local through one field; the suppression permits
 * using the deprecated API.
 */
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local of the ripple theme. */
object RippleThemeLocals {
    /**
     * Seen by Java callers as a static field.
     */
    @JvmField
    val local: ProvidableCompositionLocal<RippleTheme> = LocalRippleTheme
}
