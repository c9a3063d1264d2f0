package R

import androidx.compose.material.Colors

/** Material's theme colors under the name the composer-level code uses. */
typealias D_2 = Colors

/** The surface color, packed. */
fun Colors.f(): Long = surface.value.toLong()
