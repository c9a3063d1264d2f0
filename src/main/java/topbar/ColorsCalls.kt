package topbar

import androidx.compose.material.Colors

/** Whether these colors are a light theme's. */
fun Colors.isLight(): Boolean = isLight
