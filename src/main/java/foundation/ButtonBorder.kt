package foundation

import androidx.compose.foundation.BorderStroke

/**
 * The outline drawn around a button: [stroke] gives its width and colour.
 */
class ButtonBorder(val stroke: BorderStroke)
