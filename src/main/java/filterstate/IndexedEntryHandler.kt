package filterstate

/** Handles the entry at [index] of a keyed list, given the value stored under its key (null when none is). */
fun interface IndexedEntryHandler {
    operator fun invoke(index: Int, value: Any?): Any?
}
