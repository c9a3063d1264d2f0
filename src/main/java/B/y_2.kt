/*
 * Exposes a border stroke's width and brush as short extension properties.
 */
package B

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

val BorderStroke.a: Dp
    get() = width

val BorderStroke.b: Brush
    get() = brush
