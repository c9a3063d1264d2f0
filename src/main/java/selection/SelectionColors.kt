package selection

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/** The colours of selected text: the drag handles and the highlight behind the selection. */
typealias SelectionColors = TextSelectionColors

/**
 * Builds [SelectionColors] from packed colours, as the theme code keeps them: [handleColor] for
 * the handles and [backgroundColor] for the highlight.
 */
fun SelectionColors(handleColor: Long, backgroundColor: Long): SelectionColors =
    TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
