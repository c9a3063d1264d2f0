package I

import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * The measure scope of a lazy layout: the subcompose scope it measures in, with the factory
 * ([itemContentFactory]) that makes its items' contents.
 */
class x_2(
    val itemContentFactory: s_2,
    private val subcomposeMeasureScope: SubcomposeMeasureScope
) : SubcomposeMeasureScope by subcomposeMeasureScope
