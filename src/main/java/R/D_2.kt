package R

import androidx.compose.material.Colors

/** The surface color, packed. */
fun Colors.f(): Long = surface.value.toLong()
