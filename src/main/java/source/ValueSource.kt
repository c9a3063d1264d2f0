package source

import ads.MultiDelegate
import search2.SearchState

/**
 * A value source of the search filter definitions (a [MultiDelegate] of kind 3) whose value is
 * read from the filter state by [read], such as a filter's title or the label of its selection.
 */
@Suppress("FunctionName")
fun ValueSource(read: (SearchState) -> Any?): MultiDelegate =
    MultiDelegate({ state: Any?, _: Any? -> read(state as SearchState) }, 3)
