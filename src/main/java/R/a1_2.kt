package R

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The window insets controller of the screen content is shown in, for content that shows or
 * hides the system bars; null outside a screen that provides one.
 */
object a1_2 {
    @JvmField
    val local: ProvidableCompositionLocal<WindowInsetsControllerCompat?> = staticCompositionLocalOf { null }

    /** Provides the controller to the content composed inside. */
    object a {
        @JvmStatic
        fun a(controller: WindowInsetsControllerCompat): ProvidedValue<*> = local provides controller
    }
}
