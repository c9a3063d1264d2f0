package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A brush that paints one colour everywhere; [packedColor] is a Compose colour in its packed form
 * (as [ColorUtils.color] gives it).
 */
fun SolidBrush(packedColor: Long): SolidColor = SolidColor(Color(packedColor.toULong()))
