@file:JvmName("Color2")

package graphics

import androidx.compose.ui.graphics.Color

/** A Compose color, as the composer-level code names it. */
typealias Color2 = Color

/** The color of the packed color value [color]. */
fun Color2(color: Long): Color = Color(color.toULong())

/** The packed value of the unspecified color, for slots left for the theme to fill. */
@JvmField
val unspecified: Long = Color.Unspecified.value.toLong()

/** The packed value of [color], a boxed [Color] as the composer-level code reads it from a state. */
fun value(color: Any?): Long = (color as Color).value.toLong()
