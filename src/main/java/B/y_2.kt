package B

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/** Compose's border stroke under the name the composer-level code uses; [a] is its width, [b] its brush. */
typealias y_2 = BorderStroke

val BorderStroke.a: Dp
    get() = width

val BorderStroke.b: Brush
    get() = brush
