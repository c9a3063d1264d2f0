package n0

import androidx.compose.ui.graphics.Color

/** The color whose packed value is [packedValue], as the composer-level code passes colors. */
fun u_2(packedValue: Long): Color = Color(packedValue.toULong())

/** Whether the packed colors [first] and [second] are the same color. */
fun androidx.compose.ui.graphics.Color.Companion.c(first: Long, second: Long): Boolean = first == second
