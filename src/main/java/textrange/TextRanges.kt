package textrange

import textinput.FieldValue

/** Tests on a field's selection range. */
object TextRanges {

    /** Whether the selection of [value] is a cursor: start and end are the same. */
    @JvmStatic
    fun isCollapsed(value: FieldValue): Boolean = value.selection.collapsed
}
