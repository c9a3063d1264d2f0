package n0

import androidx.compose.ui.graphics.Color

/** The color as the packed value Compose keeps it in. */
val Color.a: Long
    get() = value.toLong()
