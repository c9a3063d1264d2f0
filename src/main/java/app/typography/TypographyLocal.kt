package app.typography

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes of the app's small controls; [b] is the small shape, the checkbox's border. */
class ShapeTokens(
    val b: Shape = RoundedCornerShape(2.dp),
)

/** The composition local of the shapes of the theme, as the composer-level code reads it. */
object TypographyLocal {
    @JvmField
    val a: ProvidableCompositionLocal<ShapeTokens> = staticCompositionLocalOf { ShapeTokens() }
}
