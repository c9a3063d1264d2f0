package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.handlers.LocalityHeaderState

/** The shapes the app's surfaces take when their caller gives none. */
object ShapeDefaults {

    /** The top app bar's surface: a rectangle, with square corners. */
    @JvmField
    val shape: LocalityHeaderState = object : LocalityHeaderState, Shape by RectangleShape {
        override fun toString(): String = "RectangleShape"
    }
}
