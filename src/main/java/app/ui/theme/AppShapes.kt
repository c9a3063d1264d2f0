package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's own shape roles.
 */
data class AppShapes(
    /** Outline of text and selector fields. */
    val textField: Shape,
    /** Outline of cards. */
    val card: Shape,
    /** Outline of chips: fully rounded ends. */
    val chip: Shape = RoundedCornerShape(50),
)

/**
 * The [AppShapes] of the current theme. Without a provider, the default shapes are used.
 */
val LocalAppShapes = staticCompositionLocalOf {
    AppShapes(textField = RoundedCornerShape(4.dp), card = RoundedCornerShape(8.dp))
}
