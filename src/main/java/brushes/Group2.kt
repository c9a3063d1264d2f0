package brushes

import androidx.compose.ui.graphics.ShaderBrush

/**
 * A brush that paints through a shader made for the size of the area it fills, such as a gradient
 * over a run of text; the compiled text spans hold it under this name.
 */
abstract class Group2 : ShaderBrush()
