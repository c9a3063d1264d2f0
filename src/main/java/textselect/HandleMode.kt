package textselect

/** Which handles a text field shows: none, a cursor handle, or the two selection handles. */
enum class HandleMode {
    None,
    Selection,
    Cursor,
}
