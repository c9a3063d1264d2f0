package R

import androidx.compose.material.LocalElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Tints a surface color for its elevation (the dark theme lightens raised surfaces), colors
 * packed as longs.
 */
fun interface S_2 {
    fun a(color: Long, elevation: Float, composer: Composer, changed: Int): Long

    companion object {
        /** The overlay of the current Material theme, or null when it sets none. */
        @JvmStatic
        fun current(composer: Composer): S_2? {
            val overlay = composer.consume(LocalElevationOverlay) ?: return null
            return S_2 { color, elevation, innerComposer, changed ->
                val tinted: @Composable () -> Color = { overlay.apply(Color(color.toULong()), elevation.dp) }
                @Suppress("UNCHECKED_CAST")
                (tinted as (Composer, Int) -> Color).invoke(innerComposer, changed or 1).value.toLong()
            }
        }
    }
}
