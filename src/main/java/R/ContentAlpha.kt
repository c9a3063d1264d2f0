package R

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The alpha of the content below, as Material provides it: 1 for enabled content and a lower
 * value (0.6 here) for disabled content.
 */
object ContentAlpha {
    @JvmField
    val Local: ProvidableCompositionLocal<Float> = LocalContentAlpha
}
