package app.coroutines

/**
 * Changes each page event of a paging stream before it is passed on, e.g. to put separators
 * between the items of the pages.
 */
internal interface Z0_2 {
    /** The event to pass on in place of [event]. */
    suspend fun a(event: V_2): V_2
}
