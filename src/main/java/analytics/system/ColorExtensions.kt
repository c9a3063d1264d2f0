package analytics.system

import androidx.compose.ui.graphics.Color

/** The alpha of the packed color value [color], from 0 to 1. */
fun Color.Companion.alpha(color: Long): Float = Color(color.toULong()).alpha

/** The packed color value [color] with its alpha replaced by [alpha]. */
fun Color.Companion.copyWithAlpha(alpha: Float, color: Long): Long =
    Color(color.toULong()).copy(alpha = alpha).value.toLong()
