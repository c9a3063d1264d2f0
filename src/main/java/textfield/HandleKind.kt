package textfield

/**
 * Which handle of a text selection is being dragged: the [Cursor] of a collapsed selection, or
 * the [Start] or [End] of a selected range.
 */
enum class HandleKind {
    Cursor,
    Start,
    End,
}
