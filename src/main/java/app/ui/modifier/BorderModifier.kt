package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/** This modifier with a border [width] dp wide, of the packed [color], drawn along [shape]. */
fun Modifier.border(width: Float, color: Long, shape: Shape): Modifier =
    border(width.dp, Color(color.toULong()), shape)
