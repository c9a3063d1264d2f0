package app.ui.compose

import androidx.compose.ui.graphics.drawscope.DrawScope

/** [dp] density-independent pixels, given as a plain number, in pixels of this draw scope. */
internal fun DrawScope.toPx(dp: Float): Float = dp * density
