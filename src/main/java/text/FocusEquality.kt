package text

import androidx.compose.ui.text.TextRange

/**
 * Comparisons of text selections.
 */
object FocusEquality {

    /** Whether [selection] is a caret: its start and end are the same. */
    @JvmStatic
    fun isCollapsed(selection: TextRange): Boolean = selection.collapsed

    /** Whether [first] and [second] select the same range, in the same direction. */
    @JvmStatic
    fun areEqual(first: TextRange, second: TextRange): Boolean = first == second
}
