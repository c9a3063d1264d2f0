package R

import androidx.compose.ui.graphics.Color

/** The alpha of the packed color value [color], from 0 to 1. */
fun Color.Companion.alpha(color: Long): Float = Color(color.toULong()).alpha
