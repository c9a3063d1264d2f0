package app.ui.util

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [value] dp scaled by the font scale of [density], so it grows with the user's text size. */
fun scaledDp(value: Int, density: Density): Dp = (value * density.fontScale).dp
