package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shape roles of the theme, from small components to large surfaces.
 */
class AppShapes(
    /** Chips, badges and text fields. */
    val small: Shape = RoundedCornerShape(4.dp),
    /** Cards and placeholders. */
    val medium: Shape = RoundedCornerShape(8.dp),
    /** Sheets and dialogs. */
    val large: Shape = RoundedCornerShape(16.dp),
) {
    /** The shape of screen-level surfaces such as a scaffold's drawer; the [large] role. */
    val defaultShape: Shape
        get() = large

    /** The shape of cards; the [medium] role. */
    val cardShape: Shape
        get() = medium
}
